// Stand-in for MVPArms' RepositoryManager (com.jess.arms), written from this app's callers.
package com.jess.arms.integration;

import retrofit2.Retrofit;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates each Retrofit service once and hands out the same instance after that.
 */
public class RepositoryManager implements IRepositoryManager {
    private final Retrofit mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    public RepositoryManager(Retrofit retrofit) {
        mRetrofit = retrofit;
    }

    @Override
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object instance = mServices.get(service);
        if (instance == null) {
            instance = mRetrofit.create(service);
            mServices.put(service, instance);
        }
        return service.cast(instance);
    }
}
