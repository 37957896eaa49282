/*
 * Declares a view model that adds nothing to BaseViewModel.
 */
package com.renvivo.app.ui.common.vm

import com.renvivo.base.viewmodel.BaseViewModel

class WebViewModel : BaseViewModel() {
}
