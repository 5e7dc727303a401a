/*
 * Collects a refund application from text fields, two spinners, an exam date and region, and four
 * required screenshots, then submits it through MineViewModel.applyRefund. Each screenshot slot
 * has a prompt text, a preview image and a remove button. Tapping the prompt opens
 * RefundSelectDialog, and confirming fetches an upload policy once per slot, checks permission,
 * and starts the picker with an ImagePickCallback. The image goes to the slot's upload URL, while
 * its show URL is the one submitted. The region label is updated through EventBus between onCreate
 * and onDestroy.
 */
package com.belnolio.moto.ui.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityRefundApplyBinding
import com.belnolio.moto.dialog.RefundSelectDialog
import com.belnolio.moto.dialog.TimePickerDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.dto.RefundApplyDTO
import com.belnolio.moto.model.vo.OssVO
import com.belnolio.moto.model.vo.RefundStateVO
import com.belnolio.moto.ui.activity.home.CityListSelectActivity
import com.belnolio.moto.viewmodel.MineViewModel
import gb.DefaultInterceptor
import gb.RationaleDialog
import h8.b2_2
import h8.p_2
import hb.IoScheduler
import hb.MainScheduler
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import storage.KeyValueStore
import l8.o_2
import m8.i_2
import listener.ClickListener
import sa.SpinnerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xa.ImageSelectPage
import statusbar.StatusBarUtil

class RefundApplyActivity : MotoBaseActivity<MineViewModel<RefundApplyActivity>, ActivityRefundApplyBinding>(R.layout.activity_refund_apply) {

    /**
     * Car type code 1..4, loaded in initView from store key "car_type" (default 1) and then
     * overwritten by the car type spinner.
     */
    private var carType = 1
    /**
     * Loaded in initView from store key "course" with default 5.
     */
    private var course = 5
    /**
     * Starts as the default label, is replaced by the stored "city_name", and is later replaced by
     * located-city events.
     */
    private var cityName = "选择城市"
    private val carTypes = arrayOf("摩托车")
    private val subjects = arrayOf("科目一", "科目四")

    /**
     * Each slot keeps a pair of URLs. The upload URL is where ImagePickCallback sends the bitmap,
     * and the show URL is what the DTO submits. Both stay empty until the slot's first confirmed
     * selection fetches a policy. The remove buttons never clear them.
     */
    private var scoreNoPassUploadUrl = ""
    private var scoreNoPassShowUrl = ""

    private var examCertUploadUrl = ""
    private var examCertShowUrl = ""

    private var personInfoUploadUrl = ""
    private var personInfoShowUrl = ""

    private var vipUploadUrl = ""
    private var vipShowUrl = ""

    companion object {
        /**
         * Starts the screen with no extras, which matches initExtras reading none.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, RefundApplyActivity::class.java))
        }
    }

    override fun initExtras(extras: Bundle?) {

    }

    override fun initView() {
        // Sizes the divider to the status bar height so content starts below the bar, whose colour
        // onCreate sets.
        binding.dividerView.layoutParams.height = getStatusBarHeight(activity)
        carType = KeyValueStore.getStore().getInt("car_type", 1)
        cityName = KeyValueStore.getStore().getString("city_name", "选择城市")!!
        binding.examRegionText.text = cityName
        binding.carTypeSpinner.adapter = SpinnerAdapter(this, R.layout.spinner_item, carTypes)
        // Maps the stored code to a row: 1→0, 2→1, 3→2, and 4 falls back to row 0.
        when (carType) {
            1 -> binding.carTypeSpinner.setSelection(0)
            2 -> binding.carTypeSpinner.setSelection(1)
            3 -> binding.carTypeSpinner.setSelection(2)
            4 -> binding.carTypeSpinner.setSelection(0)
        }
        course = KeyValueStore.getStore().getInt("course", 5)
        binding.carTypeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The reverse mapping is position+1, so code 4 does not round-trip. With a stored
                // 4, the spinner shows row 0, and selecting row 0 yields carType 1.
                when (position) {
                    0 -> carType = 1
                    1 -> carType = 2
                    2 -> carType = 3
                    3 -> carType = 4
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.courseSpinner.adapter = SpinnerAdapter(this, R.layout.spinner_item, subjects)
        // The course spinner always starts on its first row, whatever course value was loaded.
        binding.courseSpinner.setSelection(0)
        binding.courseSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Every choice maps to course 5
                course = 5
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun initData() {

    }

    override fun setListeners() {
        binding.examDateText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // TimePickerCallback writes the chosen date into examDateText, which apply
                // requires to be non-empty.
                TimePickerDialog.show(activity, TimePickerCallback(this@RefundApplyActivity))
            }
        })
        binding.examRegionText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // The region label changes only in onCityLocated, when a RefreshLocateView event
                // is posted.
                CityListSelectActivity.start(activity, 2)
            }
        })
        binding.scoreNoPassText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                RefundSelectDialog.show(activity, ScoreNoPassSelectListener(this@RefundApplyActivity))
            }
        })
        // Removing only restores the prompt and hides the preview. The slot's URLs stay cached, so
        // picking again reuses the same upload and show URLs and makes no new policy request.
        binding.scoreNoPassRemoveImage.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                binding.scoreNoPassImage.visibility = View.GONE
                binding.scoreNoPassRemoveImage.visibility = View.GONE
                binding.scoreNoPassText.visibility = View.VISIBLE
            }
        })
        binding.examCertText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                RefundSelectDialog.show(activity, ExamCertSelectListener(this@RefundApplyActivity))
            }
        })
        binding.examCertRemoveImage.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                binding.examCertImage.visibility = View.GONE
                binding.examCertRemoveImage.visibility = View.GONE
                binding.examCertText.visibility = View.VISIBLE
            }
        })
        binding.myInfoText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                RefundSelectDialog.show(activity, PersonInfoSelectListener(this@RefundApplyActivity))
            }
        })
        binding.myInfoRemoveImage.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                binding.myInfoImage.visibility = View.GONE
                binding.myInfoRemoveImage.visibility = View.GONE
                binding.myInfoText.visibility = View.VISIBLE
            }
        })
        binding.vipText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                RefundSelectDialog.show(activity, VipSelectListener(this@RefundApplyActivity))
            }
        })
        binding.vipRemoveImage.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                binding.vipImage.visibility = View.GONE
                binding.vipRemoveImage.visibility = View.GONE
                binding.vipText.visibility = View.VISIBLE
            }
        })
        binding.scoreNoPassExampleText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // Each example link opens ImageSelectPage with its slot number, 1..4, in the same
                // order as the four slots.
                ImageSelectPage.start(activity, 1)
            }
        })
        binding.examCertExampleText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                ImageSelectPage.start(activity, 2)
            }
        })
        binding.myInfoExampleText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                ImageSelectPage.start(activity, 3)
            }
        })
        binding.vipExampleText.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                ImageSelectPage.start(activity, 4)
            }
        })
        binding.applyButton.setOnClickListener(object : ClickListener() {
            override fun onClick(v: View?) {
                // Checks run in a fixed order and stop at the first failure, so at most one toast
                // appears. The order is name, phone, ID card, date, then the four slots.
                if (StringUtils.isEmpty(binding.nameEdit.text.toString())) {
                    KeyValueStore.showToast("请输入姓名")
                    return
                }
                if (StringUtils.isEmpty(binding.phoneEdit.text.toString())) {
                    KeyValueStore.showToast("请输入手机号码")
                    return
                }
                if (StringUtils.isEmpty(binding.cardEdit.text.toString())) {
                    KeyValueStore.showToast("请输入身份证号码")
                    return
                }
                if (StringUtils.isEmpty(binding.examDateText.text.toString())) {
                    KeyValueStore.showToast("请选择考试日期")
                    return
                }
                // A slot counts as filled when its prompt is not VISIBLE, which happens after
                // ImagePickCallback shows a preview. This check does not look at the upload or the
                // cached URLs.
                if (binding.scoreNoPassText.visibility == View.VISIBLE) {
                    KeyValueStore.showToast("请上传成绩不合格截图")
                    return
                }
                if (binding.examCertText.visibility == View.VISIBLE) {
                    KeyValueStore.showToast("请上传12123考试受理凭证截图")
                    return
                }
                if (binding.myInfoText.visibility == View.VISIBLE) {
                    KeyValueStore.showToast("请上传个人资料截图")
                    return
                }
                if (binding.vipText.visibility == View.VISIBLE) {
                    KeyValueStore.showToast("请上传永久会员订单截图")
                    return
                }
                // The DTO takes its values from the current field state at the moment of the tap.
                val vo = RefundApplyDTO()
                vo.carType = carType
                vo.course = course
                vo.examDate = binding.examDateText.text.toString()
                // The region comes from the label text, which holds the stored city name, the
                // default label, or the last located city.
                vo.examRegion = binding.examRegionText.text.toString()
                vo.userName = binding.nameEdit.text.toString()
                vo.phone = binding.phoneEdit.text.toString()
                vo.idCard = binding.cardEdit.text.toString()
                // The image fields use the show URLs, not the upload URLs the bitmaps were sent
                // to.
                vo.failImgUrl = scoreNoPassShowUrl
                vo.examTicketImgUrl = examCertShowUrl
                vo.personInfoImgUrl = personInfoShowUrl
                vo.orderImgUrl = vipShowUrl
                // The success callback shows a toast and closes the screen without a transition
                // animation.
                viewModel.applyRefund(vo, BiConsumer<RefundApplyActivity, RefundStateVO> { refundApplyActivity, submitVO ->
                    KeyValueStore.showToast("提交成功")
                    finishWithoutAnimation()
                })
            }
        })
    }

    /**
     * Confirm handler for the score-fail slot. On the first confirm the upload URL is empty, so it
     * requests a policy with type 2, stores both URLs, and then goes to the permission check.
     * Later confirms skip the request and reuse the stored URL. For example, confirm, remove, then
     * confirm again makes only one policy request.
     */
    private class ScoreNoPassSelectListener(val activity: RefundApplyActivity) : RefundSelectDialog.RefundListener {
        override fun onConfirm() {
            if (StringUtils.isEmpty(activity.scoreNoPassUploadUrl)) {
                activity.viewModel.getOssPolicy(2, Consumer<OssVO> { target ->
                    activity.scoreNoPassUploadUrl = target.uploadUrl
                    activity.scoreNoPassShowUrl = target.showUrl
                    activity.checkPermissionAndPickImage(activity.scoreNoPassUploadUrl,
                            activity.binding.scoreNoPassText,
                            activity.binding.scoreNoPassImage,
                            activity.binding.scoreNoPassRemoveImage)
                })
            } else {
                activity.checkPermissionAndPickImage(activity.scoreNoPassUploadUrl,
                        activity.binding.scoreNoPassText,
                        activity.binding.scoreNoPassImage,
                        activity.binding.scoreNoPassRemoveImage)
            }
        }
        override fun onCancel() {

        }
    }

    /**
     * Same flow as ScoreNoPassSelectListener for the exam-ticket slot: it also requests policy
     * type 2, caches into the examCert URLs, and drives the examCert views.
     */
    private class ExamCertSelectListener(val activity: RefundApplyActivity) : RefundSelectDialog.RefundListener {
        override fun onConfirm() {
            if (StringUtils.isEmpty(activity.examCertUploadUrl)) {
                activity.viewModel.getOssPolicy(2, Consumer<OssVO> { target ->
                    activity.examCertUploadUrl = target.uploadUrl
                    activity.examCertShowUrl = target.showUrl
                    activity.checkPermissionAndPickImage(activity.examCertUploadUrl,
                            activity.binding.examCertText,
                            activity.binding.examCertImage,
                            activity.binding.examCertRemoveImage)
                })
            } else {
                activity.checkPermissionAndPickImage(activity.examCertUploadUrl,
                        activity.binding.examCertText,
                        activity.binding.examCertImage,
                        activity.binding.examCertRemoveImage)
            }
        }
        override fun onCancel() {

        }
    }

    /**
     * Same flow for the personal-info slot, caching into the personInfo URLs but driving the
     * myInfo views.
     */
    private class PersonInfoSelectListener(val activity: RefundApplyActivity) : RefundSelectDialog.RefundListener {
        override fun onConfirm() {
            if (StringUtils.isEmpty(activity.personInfoUploadUrl)) {
                activity.viewModel.getOssPolicy(2, Consumer<OssVO> { target ->
                    activity.personInfoUploadUrl = target.uploadUrl
                    activity.personInfoShowUrl = target.showUrl
                    activity.checkPermissionAndPickImage(activity.personInfoUploadUrl,
                            activity.binding.myInfoText,
                            activity.binding.myInfoImage,
                            activity.binding.myInfoRemoveImage)
                })
            } else {
                activity.checkPermissionAndPickImage(activity.personInfoUploadUrl,
                        activity.binding.myInfoText,
                        activity.binding.myInfoImage,
                        activity.binding.myInfoRemoveImage)
            }
        }
        override fun onCancel() {

        }
    }

    /**
     * Same flow for the membership-order slot, caching into the vip URLs and driving the vip
     * views.
     */
    private class VipSelectListener(val activity: RefundApplyActivity) : RefundSelectDialog.RefundListener {
        override fun onConfirm() {
            if (StringUtils.isEmpty(activity.vipUploadUrl)) {
                activity.viewModel.getOssPolicy(2, Consumer<OssVO> { target ->
                    activity.vipUploadUrl = target.uploadUrl
                    activity.vipShowUrl = target.showUrl
                    activity.checkPermissionAndPickImage(activity.vipUploadUrl,
                            activity.binding.vipText,
                            activity.binding.vipImage,
                            activity.binding.vipRemoveImage)
                })
            } else {
                activity.checkPermissionAndPickImage(activity.vipUploadUrl,
                        activity.binding.vipText,
                        activity.binding.vipImage,
                        activity.binding.vipRemoveImage)
            }
        }
        override fun onCancel() {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guarded because EventBus refuses to register the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        StatusBarUtil.setStatusBarColor(this, getStatusBarColor(), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here keeps onCityLocated from running after the activity is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    // Picks directly when media location is granted, otherwise requests read access to images first
    private fun checkPermissionAndPickImage(url: String, text: TextView, imageView: ImageView, removeView: ImageView) {
        if (b2_2.C(this, android.Manifest.permission.ACCESS_MEDIA_LOCATION)) {
            pickImage(url, text, imageView, removeView)
            return
        }
        // Without that grant, it requests READ_MEDIA_IMAGES with a DefaultInterceptor and a
        // RationaleDialog whose text explains storage access for uploading materials.
        b2_2.w0(this).J(android.Manifest.permission.READ_MEDIA_IMAGES)
                .v(DefaultInterceptor())
                .h(RationaleDialog("我们需要使用您的读写存储权限，读写手机存储空间内数据及写入外部存储。用于材料上传。"))
                .N(object : p_2 {
                    override fun b(permissions: MutableList<String>, allGranted: Boolean) {
                        // If anything is refused, it stops without a message. The prompt stays
                        // visible, so apply keeps blocking on this slot.
                        if (!allGranted) {
                            return
                        }
                        pickImage(url, text, imageView, removeView)
                    }
                })
    }

    private fun pickImage(url: String, text: TextView, imageView: ImageView, removeView: ImageView) {
        // Opens the picker and sends its result to a new ImagePickCallback bound to this slot's
        // three views and upload URL.
        o_2.b(this)
                .i(i_2.c())
                .p0(IoScheduler.io())
                .v0(1)
                .d1(1)
                .e1(MainScheduler.mainThread())
                .m(false)
                .e(ImagePickCallback(text, imageView, removeView, url))
    }

    /**
     * Delivered on the main thread, so the label can be set directly from the event's city name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityLocated(event: EventObject.RefreshLocateView) {
        binding.examRegionText.text = event.cityName
    }
}
