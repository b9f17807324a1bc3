/*
 * Shows a changelog window in one of two modes: a scrolling list of version buttons with the
 * newest first, or the notes for one version. The constructor picks the mode from the id, and 0
 * means the list. Tapping a version or the back button calls toChangelog or toList, which call
 * onBackPressed and add a new window to the title scene. idToVersion and idToDesc map the same ids
 * to a label and to bullet text. The list view places VersionButtons inside a BoundScrollPane,
 * which scrolls its content through a camera of its own and passes touches to the buttons as
 * content coordinates.
 */
package com.teltevo.pixeldungeon.windows;

import com.teltevo.input.Touchscreen;
import com.teltevo.noosa.BitmapText;
import com.teltevo.noosa.BitmapTextMultiline;
import com.teltevo.noosa.Camera;
import com.teltevo.noosa.ColorBlock;
import com.teltevo.noosa.Image;
import com.teltevo.noosa.NinePatch;
import com.teltevo.noosa.TouchArea;
import com.teltevo.noosa.audio.Sample;
import com.teltevo.noosa.ui.Button;
import com.teltevo.noosa.ui.Component;
import com.teltevo.pixeldungeon.Chrome;
import com.teltevo.pixeldungeon.PixelDungeon;
import com.teltevo.pixeldungeon.scenes.PixelScene;
import com.teltevo.pixeldungeon.scenes.TitleScene;
import com.teltevo.pixeldungeon.ui.RedButton;
import com.teltevo.pixeldungeon.ui.ScrollPane;
import com.teltevo.pixeldungeon.ui.Window;
import com.teltevo.utils.Point;
import com.teltevo.utils.PointF;

import java.util.ArrayList;

public class WndChangelog extends Window {

    private static final String TITLE = "Список изменений";

    /**
     * Character that dotificate puts in place of each % marker.
     */
    private final static char DOT = 0x007F;
    private static final int WIDTH = 108;
    private static final int HEIGHT = 150;
    private static final int TTL_HEIGHT = 12;
    private static final int BTN_HEIGHT = 14;
    private static final int CLOSE_HEIGHT = 14;
    private static final int GAP = 0;

    private static final int MARGIN = 2;

    /**
     * Scene this window belongs to; toChangelog and toList add each new window to it.
     */
    private TitleScene titleScene;
    /**
     * Scroll pane for one version's notes; only showChangelog sets it.
     */
    private ScrollPane cList;
    /**
     * Scroll pane for the version list; only showList sets it.
     */
    private BoundScrollPane list;
    /**
     * Buttons in the list, newest first. The list pane's touch handlers and the drag handler walk
     * them in this order.
     */
    private ArrayList<VersionButton> buttons;

    public WndChangelog( int versionId, TitleScene titleScene ) {

        super();

        this.titleScene = titleScene;

        // Id 0 selects the list. Any other id shows that version's notes, and an id with no entry
        // shows ERR as both title and text.
        if(versionId == 0){
            showList();
        } else {
            showChangelog(versionId);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Returns the label for ids 1 to 21. Any other id, including 0 and negatives, gets the ERR
     * literal, and showList uses that literal to skip ids that have no label.
     */
    private String idToVersion( int id ){

        String text = "ERR";

        switch(id){
            case 1:
                text = "0.1.0";
                break;

            case 2:
                text = "0.1.1";
                break;

            case 3:
                text = "0.1.2";
                break;

            case 4:
                text = "0.2.0 [Live Better]";
                break;

            case 5:
                text = "0.2.0 Fix 1";
                break;

            case 6:
                text = "0.2.0 Fix 2";
                break;

            case 7:
                text = "0.2.1";
                break;

            case 8:
                text = "0.2.2 [Degradation Rework]";
                break;

            case 9:
                text = "0.2.2 Fix 1";
                break;

            case 10:
                text = "0.2.2 Fix 2";
                break;

            case 11:
                text = "0.2.2 Fix 3";
                break;

            case 12:
                text = "0.2.2 Fix 4";
                break;

            case 13:
                text = "0.2.2 Fix 5";
                break;

            case 14:
                text = "0.2.2 Fix 6";
                break;

            case 15:
                text = "0.3.0 [Hotfix]";
                break;

            case 16:
                text = "0.3.0 Fix 1";
                break;

            case 17:
                text = "0.3.0 Fix 2";
                break;

            case 18:
                text = "0.3.0 Fix 3";
                break;

            case 19:
                text = "0.3.0 Fix 4";
                break;

            case 20:
                text = "0.3.0 Fix 5";
                break;

            case 21:
                text = "0.3.0 Fix 6";
                break;
        }

        return text;
    }

    /**
     * Gives the notes for the same ids as idToVersion, run through dotificate so each line starts
     * with a bullet. Unknown ids get plain ERR.
     */
    private String idToDesc( int id ){

        String text = "ERR";

        switch(id){

            case 1:
                text = dotificate("%Переработан анх\n" +
                        "%Мистический подарок\n" +
                        "%Элементали*\n" +
                        "%Артефакты\n" +
                        "%Новая локация*\n" +
                        "%5 новых растений\n" +
                        "%Перевод!\n" +
                        "%5 квикслотов вместо двух\n" +
                        "%Пьедестал комбинирования\n" +
                        "%Мобы-чемпионы\n" +
                        "%Кнопка фаст зума!\n" +
                        "%Несколько новых предметов (+ 1 пасхальный)\n" +
                        "%Теперь не обязательно нажимать мимо окон, чтобы закрыть их\n\n" +
                        "* - возможны проблемы с балансом");
                break;

            case 2:
                text = dotificate("%Пофикшены элементали (нет)");
                break;

            case 3:
                text = dotificate("%Исправления баланса\n" +
                        "%Пофикшены элементали (да)\n" +
                        "%Зелье огнестойкости\n" +
                        "%Исправления перевода\n" +
                        "%Прочие мелкие изменения");
                break;

            case 4:
                text = dotificate("%Удалён Pay2Win\n" +
                        "%Исправлена тонна багов (и возможно добавлены новые :P)\n" +
                        "%Кристаллы душ\n" +
                        "%Палочка призматического света\n" +
                        "%Сбавляем кислотность спрайтов\n" +
                        "%Игра теперь проходима\n" +
                        "%Удалена тестовая 6 локация\n" +
                        "%Новые артефакты\n" +
                        "%Артефакты теперь имеют уровень\n" +
                        "%Исправления баланса\n" +
                        "%Новый босс - Кролик-убийца (мутировал с крысы :D)");
                break;

            case 5:
                text = dotificate("%Исправлен кристалл душ\n" +
                        "%Фикс опознания артефактов\n" +
                        "%Склонение имён мобов по падежам");
                break;

            case 6:
                text = dotificate("%Мелкие исправления прошлых версий");
                break;

            case 7:
                text = dotificate("%Исправлен баг с Йогом и другие баги\n" +
                        "%Поедатель улучшений переименован в Поедателя, теперь даёт лишь одну слизь\n" +
                        "%Улучшение генерации уровней");
                break;

            case 8:
                text = dotificate("%Добавлен адамантит. Используется для повышения прочности вещей.\n" +
                        "%Свиток починки\n" +
                        "%Новый секретный квест\n" +
                        "%Новый артефакт - Сандалии природы (портирован с шатта)\n" +
                        "%Новое растение - Быстроветр\n" +
                        "%Фиксы генерации\n" +
                        "%Обновление описания артефактов и новый спрайт для волшебного пера\n" +
                        "%Удалено кольцо травничества\n" +
                        "%Другие мелкие исправления и изменения");
                break;

            case 9:
                text = dotificate("%Исправлены некоторые баги (надеюсь, и многочисленные краши)");
                break;

            case 10:
                text = dotificate("%Продолжаем исправлять баги 0.2.2");
                break;

            case 11:
                text = dotificate("%Исправлен критический баг, не позволявший сделать ход.");
                break;

            case 12:
                text = dotificate("%Исправлен баг, который иногда приводил игру к бесконечному крашу при заходе на новый уровень.");
                break;

            case 13:
                text = dotificate("%Исправлен баг со спрайтами элементалей и ещё пара мелких багов.");
                break;

            case 14:
                text = dotificate("%Исправлены несколько багов, в том числе и баг с амулетом.");
                break;

            case 15:
                text = dotificate("%Исправлены почти все баги, описанные на GitHub. Надеюсь, до конца.\n" +
                        "%Корректировка баланса\n" +
                        "%Флакончик для росы теперь можно освятить, кинув в один из колодцев.\n" +
                        "%Новый тип комнаты - комната с газогенератором");
                break;

            case 16:
                text = dotificate("%Исправлен баг с магнитом и ещё пара багов.");
                break;

            case 17:
                text = dotificate("%Исправлены некоторые баги 0.3.0 и 0.2.2.\n" +
                        "%Переработано меню ченджлога, теперь в нём есть прокрутка.");
                break;

            case 18:
                text = dotificate("%Исправлен баг, из-за которого длительность баффа замедления накапливалась при простое возле газогенератора.\n" +
                        "%Уменьшен зум менюшки с испытаниями в портретном режиме.\n" +
                        "%Генерация свитков улучшения стабилизирована и приведена к исходному варианту.");
                break;

            case 19:
                text = dotificate("%Исправлена ещё пара багов.");
                break;

            case 20:
                text = dotificate("%Исправлен баг с флакончиком, который возникал при перезаходе в игру.\n" +
                        "%Исправлен краш, возникающий при подбирании нулевого предмета.");
                break;

            case 21:
                text = dotificate("%Убраны остатки DevBuild'а из прошлой версии (T_T)\n" +
                        "%Возможно исправлен зум менюшки испытаний.");
                break;
        }

        return text;
    }

    // Turns every "%" marker into a bullet followed by a space
    private String dotificate( String text ){

        return text.replace("%", DOT + " ");
    }

    /**
     * Calls onBackPressed, then adds a window for versionId to the title scene, so switching views
     * builds a new window instead of reworking this one.
     */
    private void toChangelog( int versionId ){

        onBackPressed();
        titleScene.add(new WndChangelog(versionId, titleScene));
    }

    /**
     * Same as toChangelog with id 0, which the constructor treats as the list.
     */
    private void toList(){

        onBackPressed();
        titleScene.add(new WndChangelog(0, titleScene));
    }

    private void showChangelog( int versionId ){

        resize(WIDTH, HEIGHT);

        BitmapText title = PixelScene.createText(idToVersion(versionId), 9);
        title.hardlight(0xFFFF44);
        title.measure();
        // Centres the title in the top TTL_HEIGHT band. A title 40 wide and 8 high gets x 34 and y
        // 2 before PixelScene.align adjusts them.
        title.x = PixelScene.align(camera, (WIDTH - title.width()) / 2);
        title.y = PixelScene.align(camera, (TTL_HEIGHT - title.height()) / 2);
        add(title);

        Component content = new Component();

        BitmapTextMultiline versionDesc = PixelScene.createMultiline(idToDesc(versionId), 6);
        // Wraps at 104, which leaves 2 on each side since x is MARGIN.
        versionDesc.maxWidth = WIDTH - 4;
        versionDesc.measure();
        versionDesc.x = MARGIN;
        versionDesc.y = GAP;

        content.add(versionDesc);
        // The content is exactly as tall as the wrapped text, so the pane can scroll through all
        // of it.
        content.setRect(0, 0, WIDTH, versionDesc.height());

        RedButton close = new RedButton("К версиям", 6f) {
            @Override
            public void onClick() {
                toList();
            }
        };

        // Puts the close button on the bottom edge: 150 - 14 = 136, so it ends at HEIGHT.
        float posClose = HEIGHT - CLOSE_HEIGHT;

        close.setRect(0, posClose, WIDTH, CLOSE_HEIGHT);

        posClose = close.bottom() + GAP;

        add(close);

        // A tap on the notes that is not a drag calls hide on this window.
        cList = new ScrollPane(content) {
            @Override
            public void onClick(float x, float y) {
                hide();
            }
        };
        add(cList);

        // The pane starts just under the title and is 120 tall. A title 8 high at y 2 makes it
        // span 13 to 133, which stays above the close button at 136.
        cList.setRect(0, title.y + title.height() + MARGIN + 1, WIDTH, 120);
    }

    private void showList(){

        resize(WIDTH, HEIGHT);

        final BitmapText title = PixelScene.createText(TITLE, 9);
        title.hardlight(0xFFFF44);
        title.measure();
        title.x = PixelScene.align(camera, (WIDTH - title.width()) / 2);
        // A title 8 high gives y 0 here, so the title sits at the very top.
        title.y = PixelScene.align(camera, (title.height() / 2) - 4);
        add(title);

        Component content = new Component();

        buttons = new ArrayList<>();
        float pos = 0;
        // Counts down from the current PixelDungeon.versionID so the newest version comes first.
        for(int i = PixelDungeon.versionID; i > 0; i--){

            final int id = i;

            // Ids that idToVersion has no label for return the ERR literal and get no button.
            if(idToVersion(id) == "ERR")
                continue;

            // Each handler acts only when the point is inside this button. Otherwise it returns
            // false, so the pane's loop moves on to the next button.
            VersionButton versionButton = new VersionButton(idToVersion(id), 6f) {

                @Override
                public boolean onClick( float x, float y ){

                    if (inside(x, y)) {
                        toChangelog(id);
                        return true;
                    } else {
                        return false;
                    }
                }

                @Override
                public boolean onTouchDown(float x, float y) {

                    if (inside(x, y)) {
                        bg.brightness(1.2f);
                        Sample.INSTANCE.play("snd_click.mp3");
                        return true;
                    } else {
                        return false;
                    }
                }
            };
            // Leaves one pixel above every button: the first spans 1 to 15 and the second 16 to
            // 30.
            if(i > 0){
                pos += 1;
            }
            versionButton.setRect(0, pos, WIDTH, BTN_HEIGHT);
            pos = versionButton.bottom();
            buttons.add(versionButton);
            content.add(versionButton);
            // Content grows by one button plus one pixel each time. From a starting height of
            // zero, N buttons give 15N, and the setRect after the loop adds a final pixel.
            content.setRect(0, 0, WIDTH, content.height() + versionButton.height() + 1);
        }

        content.setRect(0, 0, WIDTH, content.height() + 1);

        // Each tap and touch-down goes to the buttons in order and stops at the first one that
        // reports the point inside it. The empty for bodies do all their work in the loop
        // conditions.
        list = new BoundScrollPane(content){
            @Override
            public void onClick(float x, float y){
                for (int i = 0; i < buttons.size() && !buttons.get(i).onClick(x, y); i++);
            }

            @Override
            public void onTouchDown(float x, float y) {
                for(int i = 0; i < buttons.size() && !buttons.get(i).onTouchDown(x,y); i++);
            }
        };
        add(list);

        // Fills the window below the title; height here is the window's own height, set by resize.
        list.setRect(0, title.height(), WIDTH, height - title.height());
    }

/**
 * Flat button with a nine-patch background and a centred label. It also answers onClick and
 * onTouchDown calls that carry a point, so a scroll pane can dispatch touches to it, and the base
 * versions accept every point.
 */
public class VersionButton extends Button {

        /**
         * Created in createChildren; layout stretches it over the whole button.
         */
        public NinePatch bg;

        public VersionButton( String btnName ) {
            super();

            label.text(btnName);
            label.measure();
        }

        public VersionButton( String btnName, Float fontSize ){

            super();

            label.text(btnName);
            label.measure();

            textScale = fontSize;
            // The label was built before the size was known, so one of that size replaces it.
            remove(label);
            label = PixelScene.createText(btnName, textScale);
            add(label);
        }

        /**
         * Has no initializer because the constructors read it right after super(), once
         * createChildren has set it. An initializer would run after super() and overwrite that
         * value.
         */
        public BitmapText label;
        protected Float textScale;
        public Image icon;

        @Override
        protected void createChildren() {
            super.createChildren();

            bg = Chrome.get(Chrome.Type.BUTTON);
            add(bg);

            // With the one-argument constructor, textScale ends up as 9f, but the label keeps the
            // 7f size it was created with.
            if (textScale == null) {
                textScale = 9f;
            }

            label = PixelScene.createText(7f);
            add(label);
        }

        @Override
        protected void layout() {
            super.layout();

            bg.x = x;
            bg.y = y;
            bg.size(width, height);

            // Centres the label horizontally: width 108 and a label 30 wide give x + 39. The
            // vertical offset uses the baseline rather than the full height.
            label.x = x + (int)(width - label.width()) / 2;
            label.y = y + (int)(height - label.baseLine()) / 2;

            // A set icon is centred vertically against the button's height.
            if (icon != null) {
                icon.x = x + label.x - icon.width() - 2;
                icon.y = y + (height - icon.height()) / 2;

            }
        }

        /**
         * These base handlers accept any point; the list's anonymous buttons replace them with
         * inside checks.
         */
        public boolean onClick( float x, float y ){
            return true;
        }

        public boolean onTouchDown( float x, float y ) { return true; }

        /**
         * Brightens the background and plays the click. onTouchUp restores the colour, and a drag
         * in the list pane calls onTouchUp on every button to undo a press.
         */
        @Override
        public void onTouchDown() {
            bg.brightness(1.2f);
            Sample.INSTANCE.play("snd_click.mp3");
        }

        @Override
        public void onTouchUp() {
            bg.resetColor();
        }

        /**
         * Sets active and dims the label to 30% opacity when disabled.
         */
        public void enable( boolean value ) {
            active = value;
            label.alpha(value ? 1.0f : 0.3f);
        }

        /**
         * Measures the new text and runs layout again so the label is recentred.
         */
        public void text( String value ) {
            label.text( value );
            label.measure();
            layout();
        }

        public void textColor( int value ) {
            label.hardlight( value );
        }

        /**
         * Removes any previous icon before adding the new one. Passing null only removes it and
         * does not run layout.
         */
        public void icon( Image icon ) {
            if (this.icon != null) {
                remove( this.icon );
            }
            if ((this.icon = icon) != null) {
                add( this.icon );
                layout();
            }
        }

        /**
         * Label size plus 2 on each side.
         */
        public float reqWidth() {
            return label.width() + 4;
        }

        public float reqHeight() {
            return label.baseLine() + 4;
        }
    }

    /**
     * Scroll pane that draws its content through a camera of its own, scrolls when dragged and
     * shows a thumb on its right edge. Touches that are not drags go to its onClick and
     * onTouchDown as content coordinates. Dragging keeps the scroll within the content's bounds
     * and releases the enclosing window's buttons.
     */
    public class BoundScrollPane extends Component {

        public static final float	THUMB_ALPHA	= 0.5f;
        public static final int THUMB_COLOR = 0xFF7B8073;

        protected float minX;
        protected float minY;
        protected float maxX;
        protected float maxY;

        public Component content;

        public TouchController controller;
        public ColorBlock thumb;

        public BoundScrollPane( Component content ) {

            super();

            this.content = content;
            // The content goes behind the controller and thumb so they draw over it.
            addToBack( content );

            width = content.width();
            height = content.height();

            // The content gets its own camera at the default zoom, and layout sets its real
            // position and size. Camera.add registers it until destroy removes it.
            content.camera = new Camera(
                    0,
                    0,
                    1,
                    1,
                    PixelScene.defaultZoom );

            Camera.add( content.camera );
        }

        @Override
        public void destroy() {
            super.destroy();
            Camera.remove( content.camera );
        }

        /**
         * Sets the scroll directly, without the clamping that onDrag applies.
         */
        public void scrollTo( float x, float y ) {
            content.camera.scroll.set( x, y );
        }

        @Override
        protected void createChildren() {

            controller = new TouchController();
            add( controller );

            thumb = new ColorBlock( 1, 1, THUMB_COLOR );
            thumb.am = THUMB_ALPHA;
            add( thumb );
        }

        @Override
        protected void layout() {

            content.setPos( 0, 0 );

            controller.x = x;
            controller.y = y;
            controller.width = width;
            controller.height = height;

            // Moves the content camera to the pane's screen position and sizes it to the pane.
            Point p = camera().cameraToScreen( x, y );

            Camera cs = content.camera;
            cs.x = p.x;
            cs.y = p.y;
            cs.resize( (int)width, (int)height );

            // The thumb appears only when the content is taller than the pane, and its height
            // keeps the ratio of the visible part. A pane 100 high over 400 of content gets a
            // thumb 25 high.
            thumb.visible = height < content.height();
            if (thumb.visible) {
                thumb.scale.set( 2, height * height / content.height() );
                thumb.x = right() - thumb.width();
                thumb.y = y;
            }
        }

        public Component content() {
            return content;
        }

        public void onClick( float x, float y ){

        }

        public void onTouchDown( float x, float y ) {

        }

        public class TouchController extends TouchArea {

            private boolean dragging        = false;
            private PointF lastPos          = new PointF();
            /**
             * The finger must travel more than 8 pixels times the default zoom from where the
             * touch began before a drag starts.
             */
            private float dragThreshold     = PixelScene.defaultZoom * 8;

            public TouchController() {
                super( 0, 0, 0, 0 );
            }

            @Override
            public void onClick( Touchscreen.Touch touch ) {
                // A release that ends a drag only resets the drag state and the thumb; the tap is
                // not forwarded.
                if (dragging) {
                    dragging = false;
                    thumb.am = THUMB_ALPHA;
                } else {
                    // Converts the touch point from screen coordinates to content-camera
                    // coordinates, which include the current scroll.
                    PointF p = content.camera.screenToCamera((int) touch.current.x, (int) touch.current.y);
                    BoundScrollPane.this.onClick(p.x, p.y);
                }
            }

            @Override
            public void onDrag( Touchscreen.Touch t ) {
                if (dragging) {

                    // Releases any pressed button visually once the content starts to move.
                    for(VersionButton v : buttons){
                        v.onTouchUp();
                    }

                    Camera c = content.camera;

                    // Moves the scroll by the finger's travel since the last event divided by
                    // zoom, which turns screen pixels into content units.
                    c.scroll.offset( PointF.diff( lastPos, t.current ).invScale( c.zoom ));

                    // Keeps scroll between 0 and content size minus pane size. The upper limit is
                    // applied first, so content shorter than the pane gets a negative value, which
                    // the lower limit then turns into 0.
                    if(c.scroll.x + width > content.width()){
                        c.scroll.x = content.width() - width;
                    }

                    if(c.scroll.x < 0f){
                        c.scroll.x = 0f;
                    }

                    if(c.scroll.y + height > content.height()){
                        c.scroll.y = content.height() - height;
                    }

                    if(c.scroll.y < 0f){
                        c.scroll.y = 0f;
                    }

                    // Keeps the thumb in step: a scroll of 300 over 400 of content in a pane 100
                    // high puts it 75 down, so its bottom meets the pane's bottom.
                    thumb.y = y + height * c.scroll.y / content.height();

                    // The next drag event measures movement from this point.
                    lastPos.set( t.current );

                } else if (PointF.distance( t.current, t.start ) > dragThreshold) {
                    // Crossing the threshold only starts the drag and makes the thumb opaque;
                    // scrolling begins with the next drag event.
                    dragging = true;
                    lastPos.set( t.current );
                    thumb.am = 1;
                }
            }

            @Override
            public void onTouchDown( Touchscreen.Touch t ) {
                // A new touch starts no drag, even if the last one was let go outside the pane.
                dragging = false;
                // Passes every touch-down to the pane's onTouchDown in content coordinates.
                PointF p = content.camera.screenToCamera((int) touch.current.x, (int) touch.current.y);
                BoundScrollPane.this.onTouchDown(p.x, p.y);
            }

        }

    }

}
