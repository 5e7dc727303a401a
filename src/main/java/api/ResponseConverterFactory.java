/*
 * Plugs into Retrofit as the body converter in both directions, and both directions share one Gson
 * instance. requestBodyConverter serialises any argument with Gson under a JSON media type.
 * responseBodyConverter parses the whole answer, checks its code and decodes only its data member
 * into the method's declared type. create is the only way to build one.
 */
package api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import exception.ApiException;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends request bodies as JSON and unwraps the server's answer envelope
 * {"code":200,"msg":"...","data":...}: code 200 hands on data as the call's result, any other
 * code fails the call with an ApiException carrying msg.
 */
public class ResponseConverterFactory extends Converter.Factory {

    public static final int SUCCESS = 200;

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                // Reads the entire body into one string; a body that is not a JSON object throws
                // before the code is checked.
                JsonObject envelope = JsonParser.parseString(body.string()).getAsJsonObject();
                // The envelope must carry a numeric code; e.g. {"code":401,"msg":"x"} fails the
                // call with the message x, and data is never read.
                if (envelope.get("code").getAsInt() != SUCCESS) {
                    throw new ApiException(envelope.get("msg").getAsString());
                }
                return gson.fromJson(envelope.get("data"), type);
            } finally {
                // Closes the body both on success and on every throw.
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return value -> RequestBody.create(JSON, gson.toJson(value));
    }
}
