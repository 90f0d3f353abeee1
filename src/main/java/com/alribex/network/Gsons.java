/*
 * Holds one shared Gson, created lazily and thread-safely by the JVM when the nested Holder class
 * is first loaded.
 */
package com.alribex.network;

import com.google.gson.Gson;

public class Gsons {

  private Gsons() {
    throw new AssertionError("NO INSTANCE");
  }

  private static class Holder {
    private static final Gson INSTANCE = new Gson();
  }

  public static Gson getInstance() {
    return Holder.INSTANCE;
  }
}
