/*
 * Shows a city picker with the located city at the top and, below it, every city from a bundled
 * JSON asset, grouped by pinyin initial. A side letter bar scrolls the outer ScrollView to a
 * letter's section, and a text box filters the list by Chinese name or pinyin prefix. loadData
 * flattens the asset into allCities, builds sortedCities from it, sorts it and notifies the
 * adapter that initView created. Picking a list row or the located-city text stores the code and
 * name in the key-value store, posts a RefreshLocateView event and closes the screen.
 */
package com.belnolio.moto.ui.activity.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ResourceUtils
import com.google.gson.reflect.TypeToken
import com.belnolio.moto.R
import com.belnolio.moto.base.MotoBaseActivity
import com.belnolio.moto.databinding.ActivityCityListSelectBinding
import com.belnolio.moto.model.bo.City
import com.belnolio.moto.model.bo.CitySort
import com.belnolio.moto.model.bo.EventObject
import com.belnolio.moto.model.vo.LocateVO
import com.belnolio.moto.viewmodel.HomeViewModel
import com.belnolio.moto.widget.citylist.SideBar
import app.core.PinyinUtils
import storage.KeyValueStore
import adapters.CitySortAdapter
import org.greenrobot.eventbus.EventBus
import common.JsonUtils
import logging.LogUtils
import statusbar.StatusBarUtil
import org.apache.commons.lang3.StringUtils
import callback.OnItemSelectListener
import listener.ClickListener
import java.util.Collections
import java.util.Locale

/**
 * 选择城市-列表
 */
class CityListSelectActivity :
    MotoBaseActivity<HomeViewModel<CityListSelectActivity>, ActivityCityListSelectBinding>(R.layout.activity_city_list_select) {

    /**
     * Created in initView; loadData, filterCities and the listeners dereference it with !!, so
     * they rely on initView having run first.
     */
    private var adapter: CitySortAdapter? = null

    private var carType = 1
    private var listType = 1
    /**
     * Hold the located city. They start as the placeholder name and code "0", which is what a tap
     * on cityText stores if location has not answered yet.
     */
    private var cityName: String = "选择城市"
    private var cityCode: String = "0"

    override fun initView() {
        binding.dividerView.layoutParams.height = getStatusBarHeight(getActivity())

        listType = intent.getIntExtra("type", 1)
        carType = KeyValueStore.mmkv().getInt("car_type", 1)

        binding.cityText.text = cityName

        // An empty or "0" located code falls back to the placeholder pair, so cityText never shows
        // a blank name.
        vm.fetchLocate { _, vo: LocateVO ->
            if (StringUtils.isEmpty(vo.cityCode) || "0" == vo.cityCode) {
                cityName = "选择城市"
                cityCode = "0"
            } else {
                cityName = vo.city
                cityCode = vo.cityCode
            }
            binding.cityText.text = cityName
        }


        // sortedCities is still empty at this point; loadData fills it later and then calls
        // notifyDataSetChanged.
        adapter = CitySortAdapter(this, sortedCities)

        binding.countryList.setAdapter(adapter)

        // 字母条
        binding.sideBar.setTextView(binding.dialogText)
        binding.sideBar.setOnTouchingLetterChangedListener(object :
            SideBar.OnTouchingLetterChangedListener {
            override fun onTouchingLetterChanged(s: String) {
                // "定位" is the bar's entry for the located-city block, so it scrolls back to the
                // top instead of looking up a letter section.
                if (s == "定位") {
                    binding.scrollView.post {
                        //回到顶部
                        binding.scrollView.smoothScrollTo(0, 0)
                    }
                } else {
                    val position = adapter!!.getPositionForSection(s[0])
                    // -1 means no city has that sort letter, so nothing scrolls.
                    if (position != -1) {
                        binding.countryList.setSelection(position)
                        // getChildAt takes an index among the currently laid-out children; the list
                        // has no header row, so the section's first city is child `position`; the
                        // list starts below the located-city block, so the scroll target is the
                        // list's top plus that child's top in the outer ScrollView's content.
                        val selectedChild: View = binding.countryList.getChildAt(position)
                        // Posting runs the scroll on a later pass of the UI thread's queue, after
                        // this touch callback has returned.
                        binding.scrollView.post {
                            binding.scrollView.smoothScrollTo(0, binding.countryList.top + selectedChild.top)
                        }
                    }
                }
            }
        })

        // 城市选择
        adapter!!.setOnItemSelectListener(object : OnItemSelectListener<Int> {
            override fun onItemSelected(position: Int) {
                // The position indexes the adapter's current data, which may be a filtered list.
                // The name is matched back to the first City with exactly that name to get its
                // code; with no match, "0" and the placeholder name are stored and posted.
                val selectedItem = adapter!!.getItem(position) as CitySort
                val cityName = selectedItem.name
                val city = allCities.firstOrNull { it.cityName == cityName }
                KeyValueStore.mmkv().putString("city_code", city?.cityCode ?: "0")
                KeyValueStore.mmkv().putString("city_name", city?.cityName ?: "选择城市")

                EventBus.getDefault()
                    .post(EventObject.RefreshLocateView(city?.cityCode ?: "0", city?.cityName ?: "选择城市"))
                finish()
            }
        })


        // 获取输入匹配列表
        binding.cityInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Each keystroke re-filters the full sortedCities list from scratch.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val keyword = s.toString()
                filterCities(keyword)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    // 自定义排序规则："@" 在前，"#" 在后，其余按首字母排序
    private val sortComparator = Comparator { o1: CitySort, o2: CitySort ->
        when {
            // buildSortedCities only produces "A" to "Z" or "#". For example, "A" against "#"
            // takes the second branch (-1, so "A" comes first), and "#" against "B" takes the
            // third branch (1, so "B" comes first).
            o1.sortLetters == "@" -> -1 // "@" 优先，排在最前面
            o2.sortLetters == "#" -> -1 // "#" 排在最后面
            o1.sortLetters == "#" || o2.sortLetters == "@" -> 1
            else -> o1.sortLetters.compareTo(o2.sortLetters)
        }
    }

    override fun loadData() {
        // The asset is a list of City groups, each holding a cityList. allCities is only ever
        // appended to, so a second call would add every city again.
        val json = ResourceUtils.readAssets2String("china_city_data.json")
        val type = object : TypeToken<List<City>>() {}.type
        val cities = JsonUtils.fromJson<List<City>>(json, type)
        for (city in cities) {
            allCities.addAll(city.cityList)
        }

        // The sort and the notify below act on sortedCities, which stays empty until it has been
        // built.
        buildSortedCities() // ✅ 必须先构建

        Collections.sort(sortedCities, sortComparator)

        adapter!!.notifyDataSetChanged()
    }

    private var allCities: MutableList<City> = mutableListOf()
    private var sortedCities: MutableList<CitySort> = mutableListOf()
    /**
     * Turns each City into a CitySort keyed by the first letter of its pinyin. Entries with an
     * empty name or pinyin are logged and skipped.
     */
    private fun buildSortedCities() {
        allCities.forEach { city ->
            val cityName = city.cityName
            val pinyin = city.pinyin
            if (StringUtils.isEmpty(cityName) || StringUtils.isEmpty(pinyin)) {
                LogUtils.log("城市数据构建异常：cityName：$cityName")
                return@forEach
            }

            val firstChar = pinyin.substring(0, 1)
                .uppercase()
            // matches() needs the whole one-character string to be a letter. A pinyin such as
            // "beijing" gives "B", while one starting with a digit or any non-Latin character goes
            // under "#".
            val sortLetter = if (Regex("[A-Z]").matches(firstChar)) {
                firstChar.uppercase(Locale.getDefault())
            } else {
                "#"
            }
            sortedCities.add(CitySort(cityName, sortLetter))
        }
    }

    /**
     * A city matches when its name contains the keyword, or when the output of
     * PinyinUtils.getSelling for the name starts with the keyword. Both StringUtils checks are
     * case-sensitive.
     */
    private fun filterCities(keyword: String) {
        var filteredCities: MutableList<CitySort> = mutableListOf()

        if (TextUtils.isEmpty(keyword)) {
            // For an empty keyword, the list is sortedCities itself, so the sort below reorders
            // that list in place and the adapter receives the full list.
            filteredCities = sortedCities
        } else {
            filteredCities.clear()
            for (city in sortedCities) {
                val name = city.name
                if (StringUtils.contains(name, keyword) ||
                    StringUtils.startsWith(
                        PinyinUtils.getSelling(name),
                        keyword
                    )
                ) {
                    filteredCities.add(city)
                }
            }
        }

        // 更新适配器
        Collections.sort(filteredCities, sortComparator)
        adapter!!.setData(filteredCities)
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun setListeners() {
        binding.cityText.setOnClickListener(object : ClickListener() {
            override fun onViewClick(v: View?) {
                // Stores whatever the located pair currently holds, including the "0" placeholder.
                KeyValueStore.mmkv().putString("city_code", cityCode)
                KeyValueStore.mmkv().putString("city_name", cityName)
                EventBus.getDefault()
                    .post(EventObject.RefreshLocateView(cityCode, cityName))
                finish()
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBar(this, true, false)
    }


    companion object {
        /**
         * The type extra is read back in initView as listType, which defaults to 1 when absent.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, CityListSelectActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

}
