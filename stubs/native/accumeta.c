/*
 * Stand-in for libACCUMETA, the native half of fenvaro.lib.datasource.accuweather.api.ApiConfig.
 * Each method asks the stand-in weather service (stubs/service) through java.net.HttpURLConnection
 * and returns the body of a 200 answer as a java.io.InputStream, or null when anything fails.
 * The service's base address is the system property accumeta.base.url, else the environment
 * variable ACCUMETA_BASE_URL; with neither, every method returns null.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

#define FAILED(env) ((*env)->ExceptionCheck(env) ? ((*env)->ExceptionClear(env), 1) : 0)

static jstring base_url(JNIEnv *env)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get_property = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;)Ljava/lang/String;");
    jstring base = (*env)->CallStaticObjectMethod(env, system, get_property,
            (*env)->NewStringUTF(env, "accumeta.base.url"));
    if (FAILED(env))
        return NULL;
    if (base == NULL && getenv("ACCUMETA_BASE_URL") != NULL)
        base = (*env)->NewStringUTF(env, getenv("ACCUMETA_BASE_URL"));
    return base;
}

/* Appends s to the StringBuilder sb, URL-encoded (UTF-8) when encode is set. */
static int append(JNIEnv *env, jobject sb, jstring s, int encode)
{
    if (encode) {
        jclass encoder = (*env)->FindClass(env, "java/net/URLEncoder");
        jmethodID encode_id = (*env)->GetStaticMethodID(env, encoder, "encode",
                "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        s = (*env)->CallStaticObjectMethod(env, encoder, encode_id, s, (*env)->NewStringUTF(env, "UTF-8"));
        if (FAILED(env))
            return 0;
    }
    jclass builder = (*env)->GetObjectClass(env, sb);
    jmethodID append_id = (*env)->GetMethodID(env, builder, "append",
            "(Ljava/lang/String;)Ljava/lang/StringBuilder;");
    (*env)->CallObjectMethod(env, sb, append_id, s);
    return !FAILED(env);
}

/* Requests base + path + "?" + names[i] "=" values[i] joined by "&"; returns the body stream. */
static jobject fetch(JNIEnv *env, const char *path, int n, const char **names, jstring *values)
{
    jstring base = base_url(env);
    if (base == NULL)
        return NULL;
    const char *chars = (*env)->GetStringUTFChars(env, base, NULL);
    if (chars == NULL)
        return NULL;
    if (chars[0] != '\0' && chars[strlen(chars) - 1] == '/')
        path++;
    (*env)->ReleaseStringUTFChars(env, base, chars);

    jclass builder = (*env)->FindClass(env, "java/lang/StringBuilder");
    jobject sb = (*env)->NewObject(env, builder, (*env)->GetMethodID(env, builder, "<init>", "()V"));
    if (FAILED(env) || !append(env, sb, base, 0) || !append(env, sb, (*env)->NewStringUTF(env, path), 0))
        return NULL;
    for (int i = 0; i < n; i++) {
        char name[32];
        strcpy(name, i == 0 ? "?" : "&");
        strcat(name, names[i]);
        strcat(name, "=");
        if (!append(env, sb, (*env)->NewStringUTF(env, name), 0) || !append(env, sb, values[i], 1))
            return NULL;
    }
    jstring url = (*env)->CallObjectMethod(env, sb,
            (*env)->GetMethodID(env, builder, "toString", "()Ljava/lang/String;"));
    if (FAILED(env))
        return NULL;

    jclass url_class = (*env)->FindClass(env, "java/net/URL");
    jobject url_object = (*env)->NewObject(env, url_class,
            (*env)->GetMethodID(env, url_class, "<init>", "(Ljava/lang/String;)V"), url);
    if (FAILED(env))
        return NULL;
    jobject connection = (*env)->CallObjectMethod(env, url_object,
            (*env)->GetMethodID(env, url_class, "openConnection", "()Ljava/net/URLConnection;"));
    if (FAILED(env))
        return NULL;
    jclass http = (*env)->FindClass(env, "java/net/HttpURLConnection");
    if (!(*env)->IsInstanceOf(env, connection, http))
        return NULL;
    jint status = (*env)->CallIntMethod(env, connection, (*env)->GetMethodID(env, http, "getResponseCode", "()I"));
    if (FAILED(env) || status != 200)
        return NULL;
    jobject stream = (*env)->CallObjectMethod(env, connection,
            (*env)->GetMethodID(env, http, "getInputStream", "()Ljava/io/InputStream;"));
    return FAILED(env) ? NULL : stream;
}

#define KEY_METHOD(method, path) \
    JNIEXPORT jobject JNICALL Java_fenvaro_lib_datasource_accuweather_api_ApiConfig_##method( \
            JNIEnv *env, jclass cls, jstring key, jstring language) { \
        const char *names[] = {"key", "lang"}; \
        jstring values[] = {key, language}; \
        return fetch(env, path, 2, names, values); \
    }

KEY_METHOD(getUrl10DayForecasts, "/weather/daily")
KEY_METHOD(getUrl72HourForecasts, "/weather/hourly")
KEY_METHOD(getUrlAlarms, "/weather/alarms")
KEY_METHOD(getUrlAlerts, "/weather/alerts")
KEY_METHOD(getUrlCloudMaps, "/weather/cloudmaps")
KEY_METHOD(getUrlCurrentConditions, "/weather/current")
KEY_METHOD(getUrlIndices, "/weather/indices")
KEY_METHOD(getUrlLocationKeyCity, "/cities/key")

JNIEXPORT jobject JNICALL Java_fenvaro_lib_datasource_accuweather_api_ApiConfig_getUrlKeywordCity(
        JNIEnv *env, jclass cls, jstring query, jstring language)
{
    const char *names[] = {"q", "lang"};
    jstring values[] = {query, language};
    return fetch(env, "/cities/search", 2, names, values);
}

static jstring double_string(JNIEnv *env, jdouble value)
{
    jclass string = (*env)->FindClass(env, "java/lang/String");
    return (*env)->CallStaticObjectMethod(env, string,
            (*env)->GetStaticMethodID(env, string, "valueOf", "(D)Ljava/lang/String;"), value);
}

JNIEXPORT jobject JNICALL Java_fenvaro_lib_datasource_accuweather_api_ApiConfig_getUrlLocateCity(
        JNIEnv *env, jclass cls, jdouble latitude, jdouble longitude, jstring language)
{
    const char *names[] = {"lat", "lon", "lang"};
    jstring values[] = {double_string(env, latitude), double_string(env, longitude), language};
    return FAILED(env) ? NULL : fetch(env, "/cities/position", 3, names, values);
}

JNIEXPORT jobject JNICALL Java_fenvaro_lib_datasource_accuweather_api_ApiConfig_getUrlTopCity(
        JNIEnv *env, jclass cls, jstring language)
{
    const char *names[] = {"lang"};
    jstring values[] = {language};
    return fetch(env, "/cities/top", 1, names, values);
}

/* The stand-in has no debug mode; the setting is accepted and not used. */
JNIEXPORT void JNICALL Java_fenvaro_lib_datasource_accuweather_api_ApiConfig_useDebugMode(
        JNIEnv *env, jclass cls, jstring use_debug)
{
}
