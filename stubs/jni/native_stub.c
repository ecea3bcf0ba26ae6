/*
 * Stand-in for the app's native library (loaded by SeedCenter as lib-897916753.so).
 * The real library holds the app's secrets and is not part of the project. This one only lets
 * the native methods resolve: initJni does nothing, the String functions return empty strings,
 * and encoderApi returns its input unchanged.
 */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_syrobex_safetyseedvpn_OptimizeOpen_initJni(JNIEnv *env, jobject self) {}

JNIEXPORT jstring JNICALL Java_com_syrobex_safetyseedvpn_SeedConnection_M574(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_syrobex_safetyseedvpn_SeedConnection_Z420(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_syrobex_safetyseedvpn_helpers_APICenter_encoderApi(JNIEnv *env, jclass cls, jstring input, jstring key) {
    return input;
}

JNIEXPORT jstring JNICALL Java_com_syrobex_safetyseedvpn_helpers_MPower_Goodwin(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT jstring JNICALL Java_com_syrobex_safetyseedvpn_helpers_MPower_GoodVin(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "");
}
