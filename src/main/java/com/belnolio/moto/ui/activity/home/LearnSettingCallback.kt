/*
 * Declares a settings-dialog listener subclass that adds no behaviour.
 */
package com.belnolio.moto.ui.activity.home

import com.belnolio.moto.dialog.LearnSettingDialog

class LearnSettingCallback : LearnSettingDialog.LearnSettingListener()
