// Stand-in for RxAndroidAudio's PlayConfig: what RxAudioPlayer plays.
package com.github.piasy.rxandroidaudio;

public class PlayConfig {

    final String url;
    final boolean looping;

    private PlayConfig(Builder builder) {
        url = builder.url;
        looping = builder.looping;
    }

    public static Builder url(String url) {
        return new Builder(url);
    }

    public static class Builder {
        private final String url;
        private boolean looping;

        Builder(String url) {
            this.url = url;
        }

        public Builder looping(boolean looping) {
            this.looping = looping;
            return this;
        }

        public PlayConfig build() {
            return new PlayConfig(this);
        }
    }
}
