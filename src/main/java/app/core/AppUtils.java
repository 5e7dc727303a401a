/*
 * Static helpers for the app: comparing dotted version strings, formatting prices and durations,
 * finding and colouring keyword matches, opening the app's store page, and reading the channel,
 * stored settings and device details. highlightKeywords relies on indexesOf to get every start
 * offset it colours. getConfigValue and getVipGoods read JSON text from the shared KeyValueStore,
 * parse it with JsonUtils, and return an empty result when nothing is stored or the parsed list is
 * empty. buildLoginDto calls getChannel, so the login source is the same value that comes from the
 * manifest metadata.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.belnolio.moto.model.dto.TempLoginDTO;
import com.belnolio.moto.model.vo.AppConfigVO;
import com.belnolio.moto.model.vo.GoodsVO;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import common.JsonUtils;
import logging.LogUtils;
import storage.KeyValueStore;

/**
 * 应用工具类
 */
public class AppUtils {
    /**
     * The pattern "0.##" prints at most two fraction digits and drops trailing zeros, so 12.50
     * prints as "12.5" and 12.00 as "12". Rounding uses DecimalFormat's default HALF_EVEN mode.
     */
    public static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.##");

    /**
     * 版本比较（如 1.2.3 和 1.2.4）
     */
    public static boolean isNewerVersion(String currentVersion,
                                         String newVersion) {
        // If either side is null or empty, the new version does not count as newer.
        if (StringUtils.isEmpty(currentVersion) || StringUtils.isEmpty(newVersion)) {
            return false;
        }

        // split takes a regular expression, so the dot is escaped; "1.2.3" becomes ["1","2","3"].
        String[] current = currentVersion.split("\\.");
        String[] target = newVersion.split("\\.");
        // Only the leading segments that both versions have are compared as numbers, and the first
        // segment that differs decides the result.
        int minLength = Math.min(current.length, target.length);

        for (int i = 0; i < minLength; i++) {
            // Empty segments, as in "1..2", are skipped and do not affect the result.
            if (StringUtils.isEmpty(current[i]) || StringUtils.isEmpty(target[i])) {
                continue;
            }
            int currentValue = -1;
            int targetValue = -1;
            // If the current segment fails to parse, both values stay -1. If only the target
            // fails, the catch resets currentValue to -1. Either way a non-numeric segment on
            // either side compares as equal.
            try {
                currentValue = Integer.parseInt(current[i]);
                targetValue = Integer.parseInt(target[i]);
            } catch (Exception e) {
                currentValue = -1;
            }
            // Example: "1.2.3" against "1.2.4" reaches the third segment, where 4 > 3, and returns
            // true.
            if (targetValue > currentValue) return true;
            if (targetValue < currentValue) return false;
        }

        // When all shared segments are equal, the longer new version wins. "1.2" against "1.2.1"
        // gives true, "1.2.1" against "1.2" gives false, and equal lengths give false.
        return newVersion.split("\\.").length > minLength;
    }

    /**
     * 格式化商品价格
     */
    public static String formatPrice(BigDecimal price) {
        // Uses the shared PRICE_FORMAT. DecimalFormat rejects a null argument with
        // IllegalArgumentException.
        return PRICE_FORMAT.format(price);
    }

    /**
     * 格式化时间（秒转分+秒）
     */
    public static String formatDuration(int second) {
        // Negative input gives an empty string, and zero gives an explicit zero-second label.
        if (second < 0) return "";
        if (second == 0) return "0秒";
        // Minutes are not rolled into hours. For example, 125 gives "2分5秒", 120 gives "2分" and 45
        // gives "45秒".
        int minute = second / 60;
        int seconds = second % 60;
        if (minute == 0) return seconds + "秒";
        if (seconds == 0) return minute + "分";
        return minute + "分" + seconds + "秒";
    }

    /**
     * 获取关键字在内容中的位置
     */
    public static List<Integer> indexesOf(String content, String keyword) {
        List<Integer> indices = new ArrayList<>();
        // Each search restarts one character after the previous match, so overlapping matches are
        // all found: "aaa" with "aa" gives [0,1].
        int index = content.indexOf(keyword);
        while (index != -1) {
            indices.add(index);
            // The length guard ends the loop for an empty keyword. On "ab", indexOf("") yields 0,
            // 1 and 2, and then 2 < 2 fails.
            index = index < content.length() ? content.indexOf(keyword, index + 1) : -1;
        }
        return indices;
    }

    // ---------------------- Android 特有工具 ----------------------
    /**
     * 生成应用内安装应用市场跳转链接
     * 优先尝试打开应用市场应用，如果没有安装应用市场，则用浏览器打开应用市场的网页版链接
     */
    public static void openMarket(Context context) {
        // The market scheme is opened only if some installed activity resolves it, so
        // startActivity does not hit a missing handler.
        String packageName = context.getPackageName();
        Uri marketUri = Uri.parse("market://details?id=" + packageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        if (context.getPackageManager().resolveActivity(marketIntent, 0) != null) { // 可以跳转到应用市场Details界面
            context.startActivity(marketIntent);
        } else {
            // The fallback opens the store's web page for the same package name in whatever app
            // handles VIEW for https.
            Uri webUri = Uri.parse("https://sj.qq.com/appdetail/" + packageName);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
            context.startActivity(webIntent);
        }
    }

    /**
     * 获取当前渠道
     */
    public static String getChannel(Context context) {
        // The channel comes from the APP_CHANNEL meta-data entry in the manifest's application
        // element.
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                // Bundle.getString returns null when metaData exists but lacks this key. "default"
                // is returned only when there is no metaData or the package lookup fails.
                return appInfo.metaData.getString("APP_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.error(AppUtils.class.getName(), e.getMessage(), e);
        }
        return "default";
    }

    /**
     * 根据配置键获取应用配置值，未找到时返回空串
     */
    public static String getConfigValue(String configKey) {
        if (StringUtils.isEmpty(configKey)) return "";
        // Configs are stored as a JSON array of AppConfigVO under "app_config_list".
        String configJson = KeyValueStore.getInstance().readString("app_config_list", "");
        if (StringUtils.isEmpty(configJson)) return "";
        List<AppConfigVO> configs = JsonUtils.parseJson(configJson, new TypeToken<ArrayList<AppConfigVO>>() {
        }.getType());
        if (CollectionUtils.isEmpty(configs)) return "";
        // This is a linear scan, and the first entry whose key equals configKey wins. Its value is
        // returned as is, even if null.
        for (AppConfigVO config : configs) {
            if (configKey.equals(config.getConfigKey())) {
                return config.getConfigValue();
            }
        }
        return "";
    }

    /**
     * 获取会员商品列表，数量不为2时返回空列表
     */
    public static List<GoodsVO> getVipGoods() {
        // Goods are stored as a JSON array under "vip_goods".
        String goodsJson = KeyValueStore.getInstance().getString("vip_goods", "");
        if (StringUtils.isEmpty(goodsJson)) return new ArrayList<>();
        List<GoodsVO> goods = JsonUtils.parseJson(goodsJson, new TypeToken<ArrayList<GoodsVO>>() {
        }.getType());
        // The list is returned only when it holds exactly two entries. For example, three stored
        // goods produce a new empty list.
        if (!CollectionUtils.isEmpty(goods) && goods.size() == 2) {
            return goods;
        }
        return new ArrayList<>();
    }

    /**
     * 构造登录DTO
     */
    public static TempLoginDTO buildLoginDto(Context context) {
        // Each call builds a new DTO from system settings, Build fields, the MAC address, the
        // WebView user agent and the stored OAID.
        TempLoginDTO tempLoginDTO = new TempLoginDTO();
        tempLoginDTO.setAndroidId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        tempLoginDTO.setAppVersion("1.0.2");
        tempLoginDTO.setBrand(android.os.Build.BRAND);
        tempLoginDTO.setDeviceModel(android.os.Build.MODEL);
        tempLoginDTO.setMac(DeviceUtils.getMacAddress());
        tempLoginDTO.setOsName("Android");
        tempLoginDTO.setOsVersion(android.os.Build.VERSION.RELEASE);
        // The source is whatever getChannel returns: the manifest value, null, or "default".
        tempLoginDTO.setSource(getChannel(context));
        // Builds the default WebView user-agent string for this device.
        tempLoginDTO.setUserAgent(WebSettings.getDefaultUserAgent(context));
        // The OAID is an empty string until something has saved it under "oaid".
        tempLoginDTO.setOaid(KeyValueStore.getInstance().getString("oaid", ""));
        return tempLoginDTO;
    }

    /**
     * 高亮关键词
     */
    public static SpannableString highlightKeywords(String content, List<String> keywords, int color) {
        // Null or empty keywords return the text uncoloured.
        SpannableString spannableString = new SpannableString(content);
        if (keywords != null && !keywords.isEmpty()) {
            for (String keyword : keywords) {
                // An empty keyword is skipped because indexesOf would report every position and
                // produce zero-length spans.
                if (keyword.isEmpty()) continue;
                List<Integer> indexes = indexesOf(spannableString.toString(), keyword);
                for (Integer start : indexes) {
                    int end = start + keyword.length();
                    // A new span object is made for each match, since setting the same span object
                    // again moves it rather than adding a second range. EXCLUSIVE_EXCLUSIVE keeps
                    // text inserted later at either edge uncoloured.
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spannableString;
    }
}
