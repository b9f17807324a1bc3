/*
 * Builds a fixed-width donation window with a yellow-tinted title, a wrapped info message under
 * it, and one button per label, stacked downward. A running y position lays out the stack and then
 * sets the window height. Clicking the button closes the window and starts a purchase flow for
 * "golden_pack" through PurchaseList, passing the game instance's purchase-finished listener.
 */
package com.teltevo.pixeldungeon.windows;

import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.support.PurchaseList;
import com.teltevo.pixeldungeon.ui.RedButton;
import com.teltevo.pixeldungeon.ui.Window;

public class WndDonate extends Window {

    private static final String TXT_PACK_TITLE	= "Пожертвование";
    private static final String TXT_PACK_BUY	= "Поддержать";
    private static final String TXT_PACK_INFO	= "Понравилась игра? Поддержите нас!\n\n" +
            "За помощь проекту вы также получите в подарок новый, контрастный золотой интерфейс (можно отключить).\n\n" +
            "Спасибо, что играете в Perfect Pixel Dungeon :)";

    private static final int WIDTH			= 120;
    private static final int BUTTON_HEIGHT	= 20;
    private static final int MARGIN			= 2;

    public WndDonate() {
        super();

        String[] items = {TXT_PACK_BUY};

        BitmapTextMultiline tfTitle = PixelScene.createMultiline( TXT_PACK_TITLE, 9.0f );
        tfTitle.hardlight( 0xFFFF44 );
        tfTitle.x = MARGIN;
        tfTitle.y = MARGIN;
        // Wrap width is 116, the window width minus a margin on each side.
        tfTitle.maxWidth = WIDTH - MARGIN*2;
        tfTitle.measure();
        add( tfTitle );

        BitmapTextMultiline tfMesage = PixelScene.createMultiline( TXT_PACK_INFO, 6 );
        tfMesage.maxWidth = WIDTH - MARGIN*2;
        // Measuring after setting maxWidth makes height() reflect the wrapped text, and the y
        // positions below depend on that height.
        tfMesage.measure();
        tfMesage.x = MARGIN;
        tfMesage.y = tfTitle.y + tfTitle.height() + MARGIN;
        add( tfMesage );

        float pos = tfMesage.y + tfMesage.height() + MARGIN;

        for (int i=0; i < items.length; i++) {

            RedButton btn = new RedButton( items[i], 14f ) {
                @Override
                public void onClick() {
                    hide();
                    PurchaseList.flowPurchase(PixelDungeon.instance, "golden_pack", 1337, ((PixelDungeon)PixelDungeon.instance).mPurchaseFinishedListener);
                }
            };
            btn.setRect( MARGIN, pos, WIDTH - MARGIN*2, BUTTON_HEIGHT );
            add( btn );

            // Each button advances pos by 22, so with the single label pos ends 22 past the
            // message's bottom margin.
            pos += BUTTON_HEIGHT + MARGIN;
        }

        resize( WIDTH, (int)pos );
    }
}
