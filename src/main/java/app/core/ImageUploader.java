/*
 * JPEG-compresses a Bitmap in memory and sends it with an HTTP PUT to a URL the caller supplies,
 * reporting the result through UploadCallback. The compressed bytes are copied out again through
 * readAllBytes and sent on a shared OkHttpClient with 8-second timeouts. Callbacks run on an
 * OkHttp worker thread, not the main thread, so UI work inside them must be posted. Any exception
 * while building or enqueuing the request, including one from the user lookup for the header, is
 * only logged, and no callback fires.
 */
package app.core;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import io.reactivex.annotations.NonNull;
import com.android.baselib.util.user.UserTokenHelper;
import logging.LogUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 处理通用的图片上传
 */
public class ImageUploader {
    /**
     * Log tag used by every message in this class.
     */
    public static final String TAG = "f";

    /**
     * 创建一个OkHttpClient实例，用于发起HTTP请求
     */
    public static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)  // 连接超时时间
            .readTimeout(8, TimeUnit.SECONDS)     // 读取超时时间
            .writeTimeout(8, TimeUnit.SECONDS)    // 写入超时时间
            .connectionPool(new ConnectionPool(50, 60, java.util.concurrent.TimeUnit.SECONDS))
            .build();

    /**
     * Reads in 4096-byte chunks until read returns -1, then returns the collected bytes. The input
     * stream is left open for the caller.
     */
    public static byte[] readAllBytes(InputStream inputStream) {
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[4096]; // 缓冲区
            int bytesRead;
            // 循环读取流中的数据
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            return outputStream.toByteArray(); // 返回完整字节数组
        } catch (IOException e) {
            LogUtils.error(TAG, e.getMessage(), e);
        }
        return new byte[1];
    }

    /**
     * 上传图片到OSS
     */
    public static void uploadBitmap(Bitmap bitmap, String putUrl, UploadCallback callback) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 60 on the 0–100 JPEG scale. Any alpha channel is dropped by the JPEG format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos); // 60质量压缩
        byte[] imageBytes = baos.toByteArray();
        ByteArrayInputStream imageStream = new ByteArrayInputStream(imageBytes);

        try {
            // The current user's id is sent as custom object metadata under the x-oss-meta-author
            // header. If the token user or any part of the chain is missing, the exception lands
            // in the outer catch.
            Headers headers = new Headers.Builder()
                    .add("x-oss-meta-author", UserTokenHelper.getTokenUser().getUser().getUserId().toString())
                    .build();
            // The whole JPEG is sent as one PUT body with content type image/jpeg.
            Request request = new Request.Builder()
                    .headers(headers)
                    .url(putUrl)
                    .put(RequestBody.create(MediaType.parse("image/jpeg"), readAllBytes(imageStream)))
                    .build();

            // 发送请求并获取响应（使用 enqueue 异步）
            HTTP_CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    // Covers connection failures, timeouts and cancellation. The callback gets no
                    // error details.
                    LogUtils.error(TAG, e.getMessage(), e);
                    if (callback != null) {
                        callback.onFailure2();
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // isSuccessful means a 2xx status code.
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it. That text, whatever the
                        // server returned, is what onSuccess receives.
                        String string = response.body().string();
                        if (callback != null) {
                            callback.onSuccess(string);
                        }
                    } else {
                        // Non-2xx responses are logged with their status code and reported through
                        // the same failure callback as network errors.
                        LogUtils.warn(TAG, "请求失败：" + response.code());
                        if (callback != null) {
                            callback.onFailure2();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtils.error(TAG, e.getMessage(), e);
        }
    }

    // ---------------- 结果回调 ----------------
    public static abstract class UploadCallback {
        public abstract void onSuccess(String filePath);

        public abstract void onFailure2();
    }
}
