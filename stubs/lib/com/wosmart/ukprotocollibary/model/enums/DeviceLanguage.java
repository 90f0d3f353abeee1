// Stand-in for the wosmart watch SDK (not served by any registry): the watch's language, a type the language
// callback carries; the app reads no value of it.
package com.wosmart.ukprotocollibary.model.enums;

public enum DeviceLanguage {
}
