package com.project.sketchpad.Activity;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
