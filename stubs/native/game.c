/*
 * STAND-IN for the native game library (libgame). It implements the native methods of
 * com.garvivik.pay.hjPay and prints, through Java's System.out, what the game received.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void println(JNIEnv *env, const char *text)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
    jobject out = (*env)->GetStaticObjectField(env, system, outField);
    jclass printStream = (*env)->GetObjectClass(env, out);
    jmethodID method = (*env)->GetMethodID(env, printStream, "println", "(Ljava/lang/String;)V");
    (*env)->CallVoidMethod(env, out, method, (*env)->NewStringUTF(env, text));
}

/* A copy of the string's UTF-8 text, "null" for a null string; free it after use. */
static char *text(JNIEnv *env, jstring value)
{
    if (value == NULL) {
        return strdup("null");
    }
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

static void report(JNIEnv *env, const char *format, ...)
{
    va_list args;
    va_start(args, format);
    int size = vsnprintf(NULL, 0, format, args) + 1;
    va_end(args);
    char *line = malloc(size);
    va_start(args, format);
    vsnprintf(line, size, format, args);
    va_end(args);
    println(env, line);
    free(line);
}

JNIEXPORT void JNICALL Java_com_garvivik_pay_hjPay_notifyLoginResult(JNIEnv *env, jclass cls,
        jint code, jstring openId, jstring chanelId, jstring subChanelId)
{
    char *open = text(env, openId), *chanel = text(env, chanelId), *subChanel = text(env, subChanelId);
    report(env, "game: login result %d openId=%s chanelId=%s subChanelId=%s", code, open, chanel, subChanel);
    free(open);
    free(chanel);
    free(subChanel);
}

JNIEXPORT void JNICALL Java_com_garvivik_pay_hjPay_notifyBugInfo(JNIEnv *env, jclass cls, jstring bugInfo)
{
    char *bug = text(env, bugInfo);
    report(env, "game: bug info %s", bug);
    free(bug);
}

JNIEXPORT void JNICALL Java_com_garvivik_pay_hjPay_notifyInputResult(JNIEnv *env, jclass cls, jint id,
        jstring input)
{
    char *typed = text(env, input);
    report(env, "game: input %d text=%s", id, typed);
    free(typed);
}
