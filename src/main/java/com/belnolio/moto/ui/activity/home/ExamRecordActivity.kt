/*
 * Shows the user's mock-exam history: a summary card with the predicted score, pass and attempt
 * counts and a recent average, above a list of past exam records. initView asks HomeViewModel for
 * the summary and the list, and appends list items to examRecords, which the adapter shares,
 * before toggling the empty-state layout. The main action button leads either to practice or to a
 * VIP purchase dialog, using the same VIP and predictPassRate test as its label. The activity
 * registers with EventBus in onCreate to react to user refreshes and WeChat pay results. A pay
 * result is acted on only if this screen's purchase dialog set openVipSource, and then the
 * returned token is saved and a success dialog shown.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.baselib.network.protocol.BaseListInfo
import com.android.baselib.util.user.UserTokenHelper
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityExamRecordBinding
import com.belnolio.moto.dialog.OpenVipV2Dialog
import com.belnolio.moto.dialog.PaySuccessDialog
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.ExamRecordVO
import com.belnolio.moto.model.vo.GoodsVO
import com.belnolio.moto.viewmodel.HomeViewModel
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.text.SimpleDateFormat
import java.util.Locale
import listener.ClickListener
import app.core.LoginHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import statusbar.StatusBarUtil
import storage.KeyValueStore
import vip.OpenVipSource

class ExamRecordActivity :
    MotoBaseActivity<HomeViewModel<ExamRecordActivity>, ActivityExamRecordBinding>(R.layout.l) {
    /**
     * Goods picked in the purchase dialog; showPaySuccess reads its goodsCode and falls back to an
     * empty code when nothing was picked.
     */
    var selectedGoods: GoodsVO? = null
    /**
     * Created in setupRecyclerView; updateEmptyState and the list callback dereference it with !!,
     * so setupRecyclerView must run before either.
     */
    var adapter: BaseQuickAdapter<ExamRecordVO, BaseViewHolder>? = null
    /**
     * Copied from the summary response; 95 or more counts as likely to pass for both the button
     * label and its click action. It stays 0 until the summary arrives.
     */
    var predictPassRate = 0
    /**
     * Set only by the purchase listener; onWxPayResult compares it with
     * OpenVipSource.EXAM_RECORD.value to skip pay results started elsewhere.
     */
    var openVipSource: String = ""
    /**
     * The same list instance is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    var examRecords: MutableList<ExamRecordVO> = ArrayList()

    override fun initData() {
    }

    override fun initView() {
        val statusHeight = getStatusBarHeight(activity)
        // Sizes contentView to the status bar height so the header starts below the status bar.
        binding.contentView.layoutParams.height = statusHeight
        model.fetchExamRecords(Consumer<ExamRecordVO> { obj ->
            this.predictPassRate = obj.predictPassRate
            val predictScore = obj.predictExamScore
            binding.predictScoreText.text = predictScore.toString()
            // A predicted score of 90 or more uses green text and background and one top icon;
            // anything lower, such as 89, uses red and the other icon.
            if (predictScore >= 90) {
                val color = Color.parseColor("#4DB73D")
                binding.predictScoreText.setTextColor(color)
                binding.scoreText.setTextColor(color)
                binding.teacherContentView.setTextColor(color)
                binding.teacherContentView.getBackgroundView().backgroundColor = Color.parseColor("#E0FEDC")
                binding.teacherContentView.getBackgroundView()
                    .applyBackground(binding.teacherContentView)
                binding.examRecordTopIcon.setImageResource(R.mipmap.s)
            } else {
                val color = Color.parseColor("#FF4750")
                binding.predictScoreText.setTextColor(color)
                binding.scoreText.setTextColor(color)
                binding.teacherContentView.getBackgroundView().backgroundColor = Color.parseColor("#FFEFEC")
                binding.teacherContentView.getBackgroundView()
                    .applyBackground(binding.teacherContentView)
                binding.examRecordTopIcon.setImageResource(R.mipmap.r)
            }

            // Shows "继续练题" (keep practicing) when the pass rate is at least 95 or the user is VIP,
            // otherwise "提高考试分数" (raise exam score); the click handler on operateLayout uses the
            // same test.
            if (predictPassRate >= 95) {
                binding.operateText.text = "继续练题"
            } else {
                if (UserTokenHelper.isVip()) {
                    binding.operateText.text = "继续练题"
                } else {
                    binding.operateText.text = "提高考试分数"
                }
            }

            binding.passCountText.text = obj.examPassCount.toString() + "次"
            binding.cishuText.text = obj.examCount.toString() + "次"
            binding.fenshuText.text = obj.recentFiveScoreAvg.toString() + "分"
            // With 1 to 4 exams the title names the real count, e.g. examCount 3 gives "近3次平均分".
            // With 0 or 5 and more it says five.
            if (1 <= obj.examCount && obj.examCount < 5) {
                binding.avgTitleText.text = "近" + obj.examCount.toString() + "次平均分"
            } else {
                binding.avgTitleText.text = "近5次平均分"
            }
            binding.teacherContentView.text = obj.tip

        })
        // Must run before fetchExamRecordList, whose callback uses adapter!!.
        setupRecyclerView(examRecords)
        model.fetchExamRecordList(BiConsumer<ExamRecordActivity, BaseListInfo<ExamRecordVO>> { obj, baseListInfo ->
            if (baseListInfo != null && baseListInfo.items != null) {
                examRecords.addAll(baseListInfo.items)
                adapter!!.notifyDataSetChanged()
                updateEmptyState()
            }
        })
        // Fills the header from the stored token's user at startup.
        updateUserViews()
    }

    /**
     * Runs a precheck and then the login flow; the auth code it returns is exchanged for a token
     * by model.oneKeyLogin. A failed precheck is ignored without feedback.
     */
    fun startOneTapLogin() {
        // Only temporary users can use one-tap login
        if (!UserTokenHelper.isTempUser()) {
            return
        }

        LoginHelper.precheck(activity, object : LoginHelper.Callback {
            override fun onPrecheckSuccess(message: String?) {
                LoginHelper.startLogin(
                    activity,
                    5000,
                    object : LoginHelper.Callback {
                        override fun onSuccess(authCode: String) {
                            model.oneKeyLogin(authCode, object : Consumer<String> {
                                override fun accept(token: String) {
                                    saveTokenAndRefresh(token)
                                }
                            })
                        }

                        override fun onError(msg: String?) {
                            KeyValueStore.show("一键登录失败")
                        }
                    })
            }

            override fun onError(msg: String?) {
            }
        })
    }

    /**
     * Saves the new token, redraws the header and posts RefreshUserView, which also reaches this
     * activity's own onRefreshUserView.
     */
    private fun saveTokenAndRefresh(token: String) {
        UserTokenHelper.saveToken(token)
        updateUserViews()
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    fun setupRecyclerView(list: MutableList<ExamRecordVO>) {
        // Binds each record row: the score with a pass or fail colour, the exam kind, the date and
        // time taken, and a tap that opens the record's detail.
        adapter = object : BaseQuickAdapter<ExamRecordVO, BaseViewHolder>(R.layout.x0, list) {
            override fun convert(
                holder: BaseViewHolder,
                item: ExamRecordVO
            ) {
                holder.getView<LinearLayout>(R.id.D1)
                    .setOnClickListener(object : ClickListener() {
                        override fun onSingleClick(v: View?) {
                            ExamRecordDetailActivity.start(
                                activity,
                                item.id,
                                item.examScore,
                                item.costTime,
                                item.answerCount
                            )
                        }
                    })
                holder.setText(R.id.K3, item.examScore.toString() + "分")
                // Source 2 is labelled "考场模拟"; every other source is labelled "全真模拟".
                if (item.source == 2) {
                    holder.setText(R.id.Y6, "考场模拟")
                } else {
                    holder.setText(R.id.Y6, "全真模拟")
                }
                // createTime is expected as "yyyy-MM-dd HH:mm:ss" and shown as month and day only,
                // followed by costTime.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val outFormat = SimpleDateFormat("MM月dd日", Locale.getDefault())
                val date = sdf.parse(item.createTime)
                val formattedDate = outFormat.format(date)
                holder.setText(R.id.e7, formattedDate + " " + item.costTime)

                // Uses the same 90-point line as the summary card: 90 or more is shown as a pass
                // in green, lower as a fail in red.
                if (item.examScore >= 90) {
                    holder.setText(R.id.T4, "及格>")
                    holder.setTextColor(R.id.T4, Color.parseColor("#4DB73D"))
                    holder.setTextColor(R.id.K3, Color.parseColor("#4DB73D"))
                } else {
                    holder.setText(R.id.T4, "不及格>")
                    holder.setTextColor(R.id.T4, Color.parseColor("#FF6064"))
                    holder.setTextColor(R.id.K3, Color.parseColor("#FF6064"))
                }

                // D4 is shown only on the last row; e.g. with 3 records only position 2 shows it.
                if (holder.layoutPosition == this.data.size - 1) {
                    holder.getView<TextView>(R.id.D4).visibility = View.VISIBLE
                } else {
                    holder.getView<TextView>(R.id.D4).visibility = View.GONE
                }
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Runs while the list is still empty, so the no-content layout shows until records arrive.
        updateEmptyState()
    }

    override fun initListener() {
        // kaoshiButton and goExamText do the same thing: open the mock exam and close this screen.
        binding.kaoshiButton.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // 跳转全真模拟考试
                MockExamLearnActivity.start(activity)
                finishWithoutAnimation()
            }
        })

        binding.goExamText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // 跳转全真模拟考试
                MockExamLearnActivity.start(activity)
                finishWithoutAnimation()
            }
        })

        binding.operateLayout.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(view: View?) {
                // VIP users, or users whose pass rate is at least 95, go straight to practice;
                // everyone else gets the purchase dialog.
                if (UserTokenHelper.isVip() || predictPassRate >= 95) {
                    LearnActivity.start(activity, "knack_learn")
                    finishWithoutAnimation()
                } else {
                    OpenVipV2Dialog.show(
                        activity, OpenVipSource.EXAM_RECORD,
                        object : OpenVipV2Dialog.PurchaseListener {
                            // Records where the purchase started and what was bought, so the later
                            // pay result can be matched to this screen.
                            override fun onPurchase(source: String, goods: GoodsVO) {
                                openVipSource = source
                                selectedGoods = goods
                            }
                        })
                }
            }
        })
        // The avatar and the login text both start one-tap login, which returns at once for users
        // who are not temporary.
        binding.headImage.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                startOneTapLogin()
            }
        })
        binding.oneClickLoginText.setOnClickListener(object : ClickListener() {
            override fun onSingleClick(v: View?) {
                startOneTapLogin()
            }
        })
    }

    /**
     * Only switches the label to "继续练题" when the user is VIP; it never switches the label back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshUserView(event: EventObject.RefreshUserView) {
        // vip状态变化
        if (UserTokenHelper.isVip()) {
            binding.operateText.text = "继续练题"
        }
    }

    /**
     * Temporary users see a guest avatar and the login prompt. Logged-in users see their nickname
     * and avatar, plus the phone number only when it is not empty.
     */
    private fun updateUserViews() {
        if (UserTokenHelper.isTempUser()) {
            binding.nameText.visibility = View.GONE
            binding.phoneText.visibility = View.GONE
            binding.oneClickLoginText.visibility = View.VISIBLE

            binding.headImage.setImageResource(R.mipmap.d)
        } else {
            val user = UserTokenHelper.getTokenUser().user
            if (StringUtils.isEmpty(user.phone)) {
                binding.phoneText.visibility = View.GONE
            } else {
                binding.phoneText.visibility = View.VISIBLE
                binding.phoneText.text = user.phone
            }
            binding.nameText.visibility = View.VISIBLE
            binding.oneClickLoginText.visibility = View.GONE
            binding.headImage.setImageResource(R.mipmap.e)
            binding.nameText.text = user.nickname
        }
    }

    fun updateEmptyState() {
        // Shows the no-content layout when the adapter holds no records, and the list otherwise.
        if (adapter!!.data.size == 0) {
            binding.noContentLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noContentLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWxPayResult(event: EventObject.WxPayResult) {
        val openVipSource = this.openVipSource
        // Ignores pay results for purchases started on other screens.
        if (openVipSource == OpenVipSource.EXAM_RECORD.value) {
            // Only result code 0 leads to fetchText; the token it returns goes to showPaySuccess
            // and errors go to onPayQueryError.
            if (event.resultCode != null && event.resultCode == 0) {
                model.fetchText(Consumer<String> { token -> showPaySuccess(token) },
                    Consumer<Throwable> { throwable -> onPayQueryError(throwable) })
            }
        }
    }

    /**
     * Saves the token from the pay query and shows the new VIP expiry, formatted as
     * year/month/day, in the success dialog. It then posts RefreshUserView so the labels update.
     */
    private fun showPaySuccess(token: String) {
        var saveToken = UserTokenHelper.saveToken(token)
        val dateStr = TimeUtils.date2String(saveToken.user.userVipObj.vipExpiredTime, "yyyy年MM月dd日")
        PaySuccessDialog.show(
            activity, selectedGoods?.goodsCode ?: "",
            dateStr, object : PaySuccessDialog.ConfirmListener {
                override fun onConfirm() {
                }
            })
        EventBus.getDefault().post(EventObject.RefreshUserView())
    }

    private fun onPayQueryError(throwable: Throwable) {
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarMode(this, !isNightMode(), true)
        // The check prevents registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so events are no longer delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, ExamRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
