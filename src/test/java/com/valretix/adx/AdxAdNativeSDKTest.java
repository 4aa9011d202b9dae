package com.valretix.adx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valretix.adutil.NativeCacheManager;
import com.valretix.adutil.parser.NativeAdBeanPro;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdxAdNativeSDKTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void loadCachesTheAdAndReports() throws Exception {
        AdxFixture f = new AdxFixture(tmp.getRoot());
        f.answer("{'ads':[{'adType':5,'blockId':'n1','basicInfo':{'title':'T','score':4.5,'actionText':'Go','iconUrl':'"
                + f.image("icon.png") + "'},'extraInfo':{'imgUrls':['" + f.image("big.png") + "']}}]}");
        AdxAdNativeSDK sdk = new AdxAdNativeSDK(f);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.load(activity, "n1");
        f.awaitEvent("ready");
        NativeAdBeanPro bean = NativeCacheManager.getInstance().getNativeCache("n1", "Valretix");
        assertEquals("T 4.5 Go", bean.title + " " + bean.score + " " + bean.actionText);
        assertTrue(bean.imageUrl.get(0).endsWith("big.png"));
        sdk.onAdExposure(bean);
        sdk.onAdClick(activity, bean);
        sdk.onAdClose(bean);
        for (String event : new String[]{"05", "06", "07"}) {
            assertTrue(AdxFixture.logged("event=" + event + " dspId=Valretix blockId=n1"));
        }
    }
}
