/*
 * Retrofit converter pair. Outgoing JSONObject parameters become JSON request bodies. Every reply
 * body is read by one shared Gson instance into the method's declared type.
 */
package http;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Request bodies: fastjson JSONObject sent as JSON text. Replies: parsed with Gson into the
 * declared bean (the beans use Gson's @SerializedName). The status field is not checked here;
 * every reply reaches onNext.
 */
public class JsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    private final Gson gson = new Gson();

    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return (Converter<ResponseBody, Object>) value -> {
            try {
                // Gson reads the character stream without buffering the whole body first. The
                // finally closes the body even when Gson throws, and that exception then reaches
                // the subscriber's error path.
                return gson.fromJson(value.charStream(), type);
            } finally {
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != JSONObject.class) {
            // Returning null makes Retrofit ask the next converter factory, so this one handles
            // only JSONObject parameters.
            return null;
        }
        return (Converter<JSONObject, RequestBody>) value -> RequestBody.create(MEDIA_TYPE, value.toJSONString());
    }
}
