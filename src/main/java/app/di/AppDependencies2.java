/*
 * Holds a feed repository and two more public, mutable fields, with no logic.
 */
package app.di;

import app.feed.FeedRepository;

public final class AppDependencies2 {
   public FeedRepository repository;
   public a4.a0_2 preferences;
   public ru.k_2 settings;
}
