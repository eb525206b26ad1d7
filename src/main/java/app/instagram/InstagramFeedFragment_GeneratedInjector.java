package app.instagram;

/**
 * The activity's fragment component is cast to this to inject InstagramFeedFragment.
 */
public interface InstagramFeedFragment_GeneratedInjector {
    void injectInstagramFeedFragment(InstagramFeedFragment fragment);
}
