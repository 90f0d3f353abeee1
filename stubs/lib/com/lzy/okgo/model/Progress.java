// Stand-in for OkGo 3.x Progress: a download's progress, as a callback is told of it.
package com.lzy.okgo.model;

public class Progress {
}
