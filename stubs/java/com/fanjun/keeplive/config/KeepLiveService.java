// Stand-in for the KeepLive library (not served by any registry): the keep-alive callbacks.
package com.fanjun.keeplive.config;

public interface KeepLiveService {
    void onWorking();

    void onStop();
}
