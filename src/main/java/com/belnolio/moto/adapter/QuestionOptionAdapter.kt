/*
 * Binds the answer options of one question. Each option gets a letter label and is styled either
 * from the learn setting's theme or with a correct or wrong mark. bindItem takes one of three
 * paths: questionType 2 uses the reviewing flag and the correctAnswers and wrongAnswers position
 * lists; other types with multiSelect compare answerMask and selectedIndex; everything else uses
 * only the item's isSelected. The public fields are read at bind time, so changes to them show
 * only after a rebind such as updateSelection.
 */
package com.belnolio.moto.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.core.QuestionStore
import com.belnolio.moto.R
import com.belnolio.moto.adapter.base.Adapter
import com.belnolio.moto.databinding.ItemQuestionOptionBinding
import com.belnolio.moto.model.bo.QuestionOption
import storage.KeyValueStore

class QuestionOptionAdapter(val questionType: Int,
                            list: MutableList<QuestionOption>) : Adapter<QuestionOption>(1, R.layout.item_question_option, list) {
    /**
     * Read only when questionType is not 2, where it turns on marking by answerMask and
     * selectedIndex.
     */
    var multiSelect = false

    /**
     * Read only when questionType is 2. When true, options get correct and wrong marks instead of
     * theme styling.
     */
    var reviewing = false
    /**
     * Decides how the option at selectedIndex is marked: true draws the correct mark and false
     * draws the wrong one.
     */
    var pendingSelect = false

    /**
     * Compared by equality, not as bit flags. The values 16, 32, 64 and 128 mark positions 0 to 3
     * as correct, so at most one option gets this mark, and a value such as 48 marks none.
     */
    var answerMask = 0

    var lastPosition = 0
    /**
     * The value -1 matches no position, so no option gets the selection mark until updateSelection
     * sets an index.
     */
    var selectedIndex = -1

    /**
     * Holds option positions and is read only during review for questionType 2. A position that is
     * in both lists ends with the wrong mark, because that mark is applied last.
     */
    var wrongAnswers: ArrayList<Int> = ArrayList()
    var correctAnswers: ArrayList<Int> = ArrayList()

    /**
     * 统一按学习设置中的主题类型更新选项区域背景和文字颜色。
     */
    fun applyOptionTheme(llyBg: LinearLayout, tevAOption: TextView, isSelected: Boolean) {
        // The setting is fetched on every call. themeType values other than 1, 2 and 3 change
        // nothing. Selected options look the same in all three themes; the themes differ only in
        // the unselected background, and theme 3 also uses a different unselected text color.
        when (QuestionStore.getLearnSetting().themeType) {
            1 -> {
                tevAOption.setTextColor(
                    if (isSelected) {
                        Color.parseColor("#0FC601")
                    } else {
                        Color.parseColor("#333333")
                    }
                )
                llyBg.setBackgroundResource(if (isSelected) R.drawable.bg_option_right else R.drawable.bg_option_theme_first)
            }
            2 -> {
                tevAOption.setTextColor(
                    if (isSelected) {
                        Color.parseColor("#0FC601")
                    } else {
                        Color.parseColor("#333333")
                    }
                )
                llyBg.setBackgroundResource(if (isSelected) R.drawable.bg_option_right else R.drawable.bg_option_theme_second)
            }
            3 -> {
                tevAOption.setTextColor(
                    if (isSelected) {
                        Color.parseColor("#0FC601")
                    } else {
                        Color.parseColor("#999999")
                    }
                )
                llyBg.setBackgroundResource(if (isSelected) R.drawable.bg_option_right else R.drawable.bg_option_theme_third)
            }
        }
    }

    /**
     * 用统一样式展示选项的正误反馈。
     */
    fun showResultMark(
        imgSelect: ImageView,
        llyBg: LinearLayout,
        tevAOption: TextView,
        isCorrect: Boolean
    ) {
        // This makes the icon visible, which is why the plain-theme branches in bindItem hide it
        // themselves.
        imgSelect.visibility = View.VISIBLE
        imgSelect.setImageResource(if (isCorrect) R.mipmap.ic_option_right else R.mipmap.ic_option_wrong)
        tevAOption.setTextColor(Color.parseColor(if (isCorrect) "#0FC601" else "#FF4845"))
        llyBg.setBackgroundResource(if (isCorrect) R.drawable.bg_option_right else R.drawable.bg_option_wrong)
    }

    fun updateSelection(position: Int) {
        // Every row is rebound, not only the new one, because the previously selected row must
        // lose its mark too.
        selectedIndex = position;
        notifyDataSetChanged()
    }

    override fun bindItem(binding: ViewDataBinding, item: QuestionOption, position: Int) {
        super.bindItem(binding, item, position)
        val optionBinding = binding as ItemQuestionOptionBinding

        // The label letter depends on the list size. A size of 3 gives A to C, a size of 4 gives A
        // to D, and any other size sets text only for positions 0 and 1. For example, content
        // "Yes" at position 1 becomes "B.  Yes", with two spaces after the letter.
        if (items.size == 3) {
            when (position) {
                0 -> optionBinding.tevAoption.setText("A.  " + item.content)
                1 -> optionBinding.tevAoption.setText("B.  " + item.content)
                2 -> optionBinding.tevAoption.setText("C.  " + item.content)
            }
        } else if (items.size == 4) {
            when (position) {
                0 -> optionBinding.tevAoption.setText("A.  " + item.content)
                1 -> optionBinding.tevAoption.setText("B.  " + item.content)
                2 -> optionBinding.tevAoption.setText("C.  " + item.content)
                3 -> optionBinding.tevAoption.setText("D.  " + item.content)
            }
        } else {
            when (position) {
                0 -> optionBinding.tevAoption.setText("A.  " + item.content)
                1 -> optionBinding.tevAoption.setText("B.  " + item.content)
            }
        }

        /**
         * questionType 为 2 时按正确、错误答案列表标记选项；
         * 其他题型在 multiSelect 时按 answerMask 和 selectedIndex 标记。
         */
        if (questionType == 2) {
            // Every option first gets the unselected theme. Then the correct mark is drawn on
            // positions in correctAnswers and the wrong mark on positions in wrongAnswers, while
            // all other options keep the plain theme.
            if (reviewing) {
                applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, false)
                if (correctAnswers.contains(position)) {
                    showResultMark(
                        optionBinding.imgSelect,
                        optionBinding.llyBg,
                        optionBinding.tevAoption,
                        true
                    )
                }
                if (wrongAnswers.contains(position)) {
                    showResultMark(
                        optionBinding.imgSelect,
                        optionBinding.llyBg,
                        optionBinding.tevAoption,
                        false
                    )
                }
            } else {
                applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
                optionBinding.imgSelect.visibility = View.GONE
            }
        } else if (multiSelect) {
            // The icon is hidden first, and showResultMark below makes it visible again only on
            // marked options.
            optionBinding.imgSelect.visibility = View.GONE
            // Example: with answerMask 64, position 2 shows the correct mark, and positions 0, 1
            // and 3 get the theme for their isSelected state. Positions past 3 get no styling from
            // this block.
            when (position) {
                0 -> {
                    if (16 == answerMask) {
                        showResultMark(
                            optionBinding.imgSelect,
                            optionBinding.llyBg,
                            optionBinding.tevAoption,
                            true
                        )
                    } else {
                        applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
                    }
                }
                1 -> {
                    if (32 == answerMask) {
                        showResultMark(
                            optionBinding.imgSelect,
                            optionBinding.llyBg,
                            optionBinding.tevAoption,
                            true
                        )
                    } else {
                        applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
                    }
                }
                2 -> {
                    if (64 == answerMask) {
                        showResultMark(
                            optionBinding.imgSelect,
                            optionBinding.llyBg,
                            optionBinding.tevAoption,
                            true
                        )
                    } else {
                        applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
                    }
                }
                3 -> {
                    if (128 == answerMask) {
                        showResultMark(
                            optionBinding.imgSelect,
                            optionBinding.llyBg,
                            optionBinding.tevAoption,
                            true
                        )
                    } else {
                        applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
                    }
                }
            }

            // This runs after the mask check, so at selectedIndex its mark replaces whatever the
            // mask or the theme drew. If pendingSelect is false there, the option ends with the
            // wrong mark even when answerMask had marked it correct.
            if (position == selectedIndex) {
                if (pendingSelect) {
                    showResultMark(
                        optionBinding.imgSelect,
                        optionBinding.llyBg,
                        optionBinding.tevAoption,
                        true
                    )
                } else {
                    showResultMark(
                        optionBinding.imgSelect,
                        optionBinding.llyBg,
                        optionBinding.tevAoption,
                        false
                    )
                }
            }
        } else {
            // Default path: the plain theme from isSelected, with no icon.
            applyOptionTheme(optionBinding.llyBg, optionBinding.tevAoption, item.isSelected)
            optionBinding.imgSelect.visibility = View.GONE
        }

        /**
         * 文字大小直接跟随题库设置的 fontSizeType。
         */
        when (QuestionStore.getLearnSetting().fontSizeType) {
            // getDimension returns a size already in pixels, so the text size is set in px to
            // avoid scaling it a second time. fontSizeType values outside 1 to 4 leave the current
            // size unchanged.
            1 -> optionBinding.tevAoption.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                KeyValueStore.getContext().resources.getDimension(com.android.baselib.R.dimen.text_size_small)
            )
            2 -> optionBinding.tevAoption.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                KeyValueStore.getContext().resources.getDimension(com.android.baselib.R.dimen.text_size_normal)
            )
            3 -> optionBinding.tevAoption.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                KeyValueStore.getContext().resources.getDimension(com.android.baselib.R.dimen.text_size_large)
            )
            4 -> optionBinding.tevAoption.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                KeyValueStore.getContext().resources.getDimension(com.android.baselib.R.dimen.text_size_extra_large)
            )
        }
    }
}
