/*
 * Suspends while fetching the basic info for the current studentId from apiService.
 */
package com.renvivo.app.ui.im.vm

import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.StudentBasicInfo

suspend fun fetchStudentInfo(): StudentBasicInfo = apiService.getStudentInfo(studentId);
