// Stand-in for MVPArms' IRepositoryManager (com.jess.arms), written from this app's callers.
package com.jess.arms.integration;

/**
 * Gives the models their Retrofit services.
 */
public interface IRepositoryManager {
    <T> T obtainRetrofitService(Class<T> service);
}
