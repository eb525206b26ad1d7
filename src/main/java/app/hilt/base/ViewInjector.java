package app.hilt.base;

/**
 * Cast from the generated component by HiltFrameLayout when mode is 0.
 */
public interface ViewInjector {
  void injectView(CacheFileConfig cacheFileConfig);
}
