package pl.droidsonroids.gif;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int freezesAnimation = 0x7f03008c;
        public static final int gifSource = 0x7f03008e;
        public static final int isOpaque = 0x7f03009e;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] GifTextureView;
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView;
        public static final int GifView_freezesAnimation = 0;

        static {
            int[] textureViewAttrs = new int[2];
            textureViewAttrs[0] = R.attr.gifSource;
            textureViewAttrs[1] = R.attr.isOpaque;

            GifTextureView = textureViewAttrs;
            int[] gifViewAttrs = new int[1];
            gifViewAttrs[0] = R.attr.freezesAnimation;

            GifView = gifViewAttrs;
        }

        private styleable() {
        }
    }
}
