/*
 * Presents a bottom sheet of learning preferences held in one LearnSetting: three on/off switches,
 * four font sizes and three themes. initView reads the setting as JSON from KeyValueStore under
 * "learn_setting". It hides the answer-related rows when source is 2 and shows the stored values
 * on the switches, the font-label colors and the theme images. Each click handler computes the new
 * value and tells the optional listener. It then writes the value into setting, saves the whole
 * setting as JSON again and posts an EventObject.LearnSettingResult on the default EventBus.
 * Handlers derive new values from setting, so initView must load it before any click, or defaults
 * would overwrite the stored JSON.
 */
package com.belnolio.moto.dialog

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.databinding.DialogLearnSettingBinding
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.bo.LearnSetting
import storage.KeyValueStore
import org.greenrobot.eventbus.EventBus
import common.JsonUtils

class LearnSettingDialog(
    private val activity: Activity,
    private val source: Int,
    private val listener: LearnSettingListener?
) : BaseBottomDialog<DialogLearnSettingBinding>(activity, R.layout.dialog_learn_setting) {

    /**
     * Every callback defaults to a no-op, so a listener overrides only the ones it needs; each
     * receives the new value before it is stored.
     */
    abstract class LearnSettingListener {
        open fun onAutoNextChanged(checked: Boolean) {}
        open fun onAnswerVoiceChanged(checked: Boolean) {}
        open fun onErrorKnackChanged(checked: Boolean) {}
        open fun onFontSizeChanged(size: Int) {}
        open fun onThemeChanged(themeType: Int) {}
    }

    /**
     * Starts as the default LearnSetting and is replaced in initView only when the stored JSON is
     * non-empty.
     */
    private var setting: LearnSetting = LearnSetting()

    /**
     * selectedColor marks the chosen font-size label and unselectedColor the other three.
     */
    private val selectedColor = Color.parseColor("#F18200")
    private val unselectedColor = Color.parseColor("#999999")

    /**
     * Each highlightFont* method gives selectedColor to exactly one of xhText, zcText, dhText and
     * tdText (font sizes 1 to 4), so the last call decides which label stands out.
     */
    fun highlightFontSmall() {
        viewBinding.xhText.setTextColor(selectedColor)
        viewBinding.zcText.setTextColor(unselectedColor)
        viewBinding.dhText.setTextColor(unselectedColor)
        viewBinding.tdText.setTextColor(unselectedColor)
    }

    fun highlightFontMedium() {
        viewBinding.xhText.setTextColor(unselectedColor)
        viewBinding.zcText.setTextColor(selectedColor)
        viewBinding.dhText.setTextColor(unselectedColor)
        viewBinding.tdText.setTextColor(unselectedColor)
    }

    fun highlightFontLarge() {
        viewBinding.xhText.setTextColor(unselectedColor)
        viewBinding.zcText.setTextColor(unselectedColor)
        viewBinding.dhText.setTextColor(selectedColor)
        viewBinding.tdText.setTextColor(unselectedColor)
    }

    fun highlightFontXLarge() {
        viewBinding.xhText.setTextColor(unselectedColor)
        viewBinding.zcText.setTextColor(unselectedColor)
        viewBinding.dhText.setTextColor(unselectedColor)
        viewBinding.tdText.setTextColor(selectedColor)
    }

    /**
     * bzImage, hyImage and yjImage match themeType 1, 2 and 3, and each showTheme* method leaves
     * exactly one of them visible.
     */
    fun showThemeOne() {
        viewBinding.bzImage.setVisibility(View.VISIBLE)
        viewBinding.hyImage.setVisibility(View.GONE)
        viewBinding.yjImage.setVisibility(View.GONE)
    }

    fun showThemeTwo() {
        viewBinding.bzImage.setVisibility(View.GONE)
        viewBinding.hyImage.setVisibility(View.VISIBLE)
        viewBinding.yjImage.setVisibility(View.GONE)
    }

    fun showThemeThree() {
        viewBinding.bzImage.setVisibility(View.GONE)
        viewBinding.hyImage.setVisibility(View.GONE)
        viewBinding.yjImage.setVisibility(View.VISIBLE)
    }

    /**
     * The four font labels map to sizes 1–4 and the three theme layouts to themes 1–3, the numbers
     * written into setting.fontSizeType and setting.themeType.
     */
    override fun initListener() {
        this.viewBinding.rightAutoNextSwitch.setOnClickListener { this.onAutoNextClick(it) }
        this.viewBinding.answerPlayVoiceSwitch.setOnClickListener { this.onAnswerVoiceClick(it) }
        this.viewBinding.errorShowKnackSwitch.setOnClickListener { this.onErrorKnackClick(it) }
        this.viewBinding.xhText.setOnClickListener { this.onFontSizeSmallClick(it) }
        this.viewBinding.zcText.setOnClickListener { this.onFontSizeMediumClick(it) }
        this.viewBinding.dhText.setOnClickListener { this.onFontSizeLargeClick(it) }
        this.viewBinding.tdText.setOnClickListener { this.onFontSizeXLargeClick(it) }
        this.viewBinding.bzLayout.setOnClickListener { this.onThemeOneClick(it) }
        this.viewBinding.hyLayout.setOnClickListener { this.onThemeTwoClick(it) }
        this.viewBinding.yjLayout.setOnClickListener { this.onThemeThreeClick(it) }
    }

    /**
     * Nothing to load here; storage is read in initView.
     */
    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // 每次修改后保存设置并发送 LearnSettingResult 事件
    private fun onAutoNextClick(v: View) {
        // The new value is the inverse of the stored flag, not of the switch's own state: a stored
        // false yields true, which is then saved.
        val checked = !this.setting.isRightAutoNext
        this.listener?.onAutoNextChanged(checked)
        this.setting.isRightAutoNext = checked
        // The whole setting is serialized again on every change and replaces the previous JSON
        // under the same key.
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        // Subscribers receive the full setting, not just the field that changed.
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onAnswerVoiceClick(v: View) {
        val checked = !this.setting.isAnswerPlayVoice
        this.listener?.onAnswerVoiceChanged(checked)
        this.setting.isAnswerPlayVoice = checked
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onErrorKnackClick(v: View) {
        val checked = !this.setting.isErrorShowKnack
        // !isErrorShowKnack is read before the assignment below, so the listener gets the same
        // value as checked.
        this.listener?.onErrorKnackChanged(!this.setting.isErrorShowKnack)
        this.setting.isErrorShowKnack = checked
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onFontSizeSmallClick(v: View) {
        // The listener hears of the change before the label colors, the saved JSON and the event
        // are updated.
        this.listener?.onFontSizeChanged(1)
        highlightFontSmall()
        this.setting.fontSizeType = 1
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onFontSizeMediumClick(v: View) {
        this.listener?.onFontSizeChanged(2)
        highlightFontMedium()
        this.setting.fontSizeType = 2
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onFontSizeLargeClick(v: View) {
        this.listener?.onFontSizeChanged(3)
        highlightFontLarge()
        this.setting.fontSizeType = 3
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onFontSizeXLargeClick(v: View) {
        this.listener?.onFontSizeChanged(4)
        highlightFontXLarge()
        this.setting.fontSizeType = 4
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    /**
     * Theme clicks follow the same order as font clicks: listener, on-screen marker, field,
     * storage, then the event.
     */
    private fun onThemeOneClick(v: View) {
        this.listener?.onThemeChanged(1)
        showThemeOne()
        this.setting.themeType = 1
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onThemeTwoClick(v: View) {
        this.listener?.onThemeChanged(2)
        showThemeTwo()
        this.setting.themeType = 2
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    private fun onThemeThreeClick(v: View) {
        this.listener?.onThemeChanged(3)
        showThemeThree()
        this.setting.themeType = 3
        KeyValueStore.getDefault().putString("learn_setting", JsonUtils.toJson(this.setting))
        EventBus.getDefault().post(EventObject.LearnSettingResult(this.setting))
    }

    override fun initView() {
        // An empty string means nothing has been saved yet, so the default LearnSetting stays in
        // place.
        val json = KeyValueStore.getDefault().getString("learn_setting", "")
        if (!StringUtils.isEmpty(json)) {
            // The parsed object replaces the default entirely; no fields are merged.
            setting = JsonUtils.fromJson(json, LearnSetting::class.java)
        }

        // source 为 2 时隐藏答题相关的设置项
        if (this.source == 2) {
            // Any source other than 2 shows these three switch rows.
            this.viewBinding.rightAutoNextLayout.visibility = View.GONE
            this.viewBinding.answerPlayVoiceLayout.visibility = View.GONE
            this.viewBinding.errorShowKnackLayout.visibility = View.GONE
        } else {
            this.viewBinding.rightAutoNextLayout.visibility = View.VISIBLE
            this.viewBinding.answerPlayVoiceLayout.visibility = View.VISIBLE
            this.viewBinding.errorShowKnackLayout.visibility = View.VISIBLE
        }

        // Setting isChecked here does not trigger the click listeners, so loading the stored
        // values neither saves nor posts an event.
        this.viewBinding.rightAutoNextSwitch.isChecked = this.setting.isRightAutoNext
        this.viewBinding.answerPlayVoiceSwitch.isChecked = this.setting.isAnswerPlayVoice
        this.viewBinding.errorShowKnackSwitch.isChecked = this.setting.isErrorShowKnack

        // A fontSizeType outside 1–4 leaves every label in its layout color; likewise a themeType
        // outside 1–3 leaves the theme images as the layout sets them.
        when (this.setting.fontSizeType) {
            1 -> highlightFontSmall()
            2 -> highlightFontMedium()
            3 -> highlightFontLarge()
            4 -> highlightFontXLarge()
        }

        when (this.setting.themeType) {
            1 -> showThemeOne()
            2 -> showThemeTwo()
            3 -> showThemeThree()
        }
    }

    companion object {
        fun show(context: Activity, source: Int, listener: LearnSettingListener?): LearnSettingDialog {
            val dialog = LearnSettingDialog(context, source, listener)
            // Back press can close the dialog. Each click has already saved its change, so closing
            // needs no separate save step.
            dialog.setCancelable(true)
            dialog.show()
            return dialog
        }
    }
}
