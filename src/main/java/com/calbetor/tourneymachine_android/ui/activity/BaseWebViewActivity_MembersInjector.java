/*
 * Sets the cacheRepository field of a BaseWebViewActivity from one provider. injectMembers fetches
 * an instance per call and passes it to the static setter, which writes the field directly and so
 * needs it visible to this package.
 */
package com.calbetor.tourneymachine_android.ui.activity;

import com.calbetor.tourneymachine_android.data.repository.CacheRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseWebViewActivity_MembersInjector implements MembersInjector<BaseWebViewActivity> {
  private final Provider<CacheRepository> cacheRepositoryProvider;

  public BaseWebViewActivity_MembersInjector(
      Provider<CacheRepository> cacheRepositoryProvider) {
    this.cacheRepositoryProvider = cacheRepositoryProvider;
  }

  public static MembersInjector<BaseWebViewActivity> create(
      Provider<CacheRepository> cacheRepositoryProvider) {
    return new BaseWebViewActivity_MembersInjector(cacheRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseWebViewActivity instance) {
    // Each injection asks the provider again rather than reusing an earlier instance.
    injectCacheRepository(instance, cacheRepositoryProvider.get());
  }

  public static void injectCacheRepository(BaseWebViewActivity instance,
      CacheRepository cacheRepository) {
    instance.cacheRepository = cacheRepository;
  }
}
