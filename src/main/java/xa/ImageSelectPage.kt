/*
 * Opened by start with a type extra, it builds its layout in code: a title above an image that
 * takes the rest of the height.
 */
package xa

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belnolio.moto.R

/**
 * Shows the example screenshot of one refund material (type 1..4, in the order of the refund form);
 * a tap closes it.
 */
class ImageSelectPage : AppCompatActivity() {

    companion object {
        const val TYPE_KEY = "type"
        private val TITLES = arrayOf("成绩不合格截图", "12123考试受理凭证截图", "个人资料截图", "永久会员订单截图")
        private val IMAGES = intArrayOf(
            R.mipmap.ic_refund_example_1, R.mipmap.ic_refund_example_2,
            R.mipmap.ic_refund_example_3, R.mipmap.ic_refund_example_4
        )

        fun start(activity: Activity, type: Int) {
            activity.startActivity(Intent(activity, ImageSelectPage::class.java).putExtra(TYPE_KEY, type))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The type is one-based and clamped. A missing extra shows the first example, type 9 shows
        // the fourth, and type 0 shows the first.
        val index = (intent.getIntExtra(TYPE_KEY, 1) - 1).coerceIn(0, TITLES.size - 1)
        val title = TextView(this)
        title.text = "示例：" + TITLES[index]
        title.textSize = 17f
        val image = ImageView(this)
        image.setImageResource(IMAGES[index])
        val page = LinearLayout(this)
        page.orientation = LinearLayout.VERTICAL
        page.addView(title)
        // A height of 0 with weight 1 gives the image all the space left below the title.
        page.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        page.setOnClickListener { finish() }
        setContentView(page)
    }
}
