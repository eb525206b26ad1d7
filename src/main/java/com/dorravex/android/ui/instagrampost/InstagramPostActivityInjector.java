package com.dorravex.android.ui.instagrampost;

/**
 * InstagramPostActivity calls this on its activity component before it is created.
 */
public interface InstagramPostActivityInjector {
  void injectInstagramPost(InstagramPostActivity instagramPostActivity);
}
