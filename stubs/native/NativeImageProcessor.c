/*
 * Stand-in for the photo-filter library's native part, libNativeImageProcessor, which
 * EditingActivity loads. This stand-in's filters run in Java, so the library only has to load.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
