/*
 * Suspends while fetching the current student's teachers, returning the BaseResult wrapper as is.
 */
package com.renvivo.app.ui.im.vm

import com.renvivo.app.app.ext.studentId
import com.renvivo.app.app.network.BaseResult
import com.renvivo.app.app.network.apiService
import com.renvivo.app.data.model.bean.im.Leader

suspend fun fetchTeachers(): BaseResult<Leader> = apiService.getStudentTeachers(studentId);
