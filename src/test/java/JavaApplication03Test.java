/*
 * Drives the window that JavaApplication03 builds end to end. Each test starts the app on the
 * event thread in starten, then feeds input in one of two ways: synthetic AWT events dispatched on
 * the event thread (klick, schieben, maus, rechne) or real Robot mouse and key actions (klicke,
 * eingeben). It then checks the app's fields and the pixels read back from the screen (farbe,
 * zaehle). All pixel coordinates are relative to the frame's screen position kept in ort, so ort
 * must be set before any pixel is read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One test for each job of JOBS.md, through JavaApplication03 as main builds it on the event
 * thread, then the rules the jobs rest on. The controls get the events a user's input makes; the
 * window's pixels are read from the screen, so the tests need a display (Xvfb).
 */
public class JavaApplication03Test {

    /**
     * Pixel checks compare these exact RGB values with what Robot reads, so a colour that differs
     * in any channel fails equals.
     */
    static final Color GRAU2 = new Color(235, 235, 235);
    static final Color BLAU2 = new Color(0, 0, 200);
    static final Color ROT2 = new Color(200, 0, 0);
    static final Color GRUEN = new Color(0, 200, 0);
    /**
     * Frame-relative regions. BALKEN starts one pixel inside the black corner at (55, 290) that
     * starten waits for; 56 + 398 = 454 and 291 + 98 = 389, so it stops just short of the corner
     * at (455, 390) checked in job01.
     */
    static final Rectangle BALKEN = new Rectangle(56, 291, 398, 98);
    static final Rectangle ELEMENT = new Rectangle(541, 351, 198, 148);

    JavaApplication03 app;
    JavaApplication03.Fenster f;
    Robot robot;
    /**
     * Screen position of the frame's origin, added to every frame-relative x and y; job01 sets it
     * to (300, 100), where it expects the separately started window.
     */
    Point ort;

    @Before
    public void starten() throws Exception {
        robot = new Robot();
        // invokeAndWait returns only after the constructor has run on the event thread, so app and
        // its fenster are assigned before the test thread reads them.
        SwingUtilities.invokeAndWait(() -> app = new JavaApplication03());
        f = app.fenster;
        // getLocationOnScreen throws if the component is not showing, so the test waits for that
        // first.
        warte(f::isShowing);
        ort = f.getLocationOnScreen();
        // Painting can lag behind showing; no test reads pixels until the beam corner is black and
        // the load pixel is blue.
        warte(() -> farbe(55, 290).equals(Color.BLACK) && farbe(255, 260).equals(BLAU2));
    }

    @After
    public void schliessen() throws Exception {
        // job01 also calls this at its start, so it runs twice in that test.
        SwingUtilities.invokeAndWait(() -> { app.hilfefenster.dispose(); f.dispose(); });
    }

    void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
        // Events that r posted while it ran are queued behind it; this second empty call returns
        // only after they have been handled too.
        SwingUtilities.invokeAndWait(() -> { });
    }

    void warte(BooleanSupplier b) throws Exception {
        // Polls at most 200 times at 50 ms, about 10 s in all.
        for (int i = 0; i < 200 && !b.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        // Checks once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(b.getAsBoolean());
    }

    Color farbe(int x, int y) {
        // sync flushes pending drawing and waitForIdle empties the event queue, so the pixel shows
        // the last repaint.
        Toolkit.getDefaultToolkit().sync();
        robot.waitForIdle();
        return robot.getPixelColor(ort.x + x, ort.y + y);
    }

    int zaehle(Rectangle r, Color c) {
        Toolkit.getDefaultToolkit().sync();
        robot.waitForIdle();
        // The capture is taken in screen coordinates, so the frame-relative rectangle is shifted
        // by ort.
        BufferedImage bild = robot.createScreenCapture(new Rectangle(ort.x + r.x, ort.y + r.y, r.width, r.height));
        int n = 0;
        for (int i = 0; i < r.width; i++) {
            for (int j = 0; j < r.height; j++) {
                // The alpha byte is masked off on both sides, so only RGB decides a match. The
                // count ranges from 0 to width × height; ELEMENT has 198 × 148 = 29304 pixels, so
                // job02's > 3000 needs about a tenth of them to be GRAU2.
                if ((bild.getRGB(i, j) & 0xffffff) == (c.getRGB() & 0xffffff)) {
                    n++;
                }
            }
        }
        return n;
    }

    /** What a click on a checkbox does: its peer flips the state and posts an item event. */
    void klick(Checkbox c) throws Exception {
        edt(() -> {
            // The state flips before dispatch, so the event's SELECTED or DESELECTED matches the
            // new state, and a listener that calls getState sees it too.
            c.setState(!c.getState());
            c.dispatchEvent(new ItemEvent(c, ItemEvent.ITEM_STATE_CHANGED, c,
                    c.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
        });
    }

    void klicke(int x, int y) {
        robot.mouseMove(ort.x + x, ort.y + y);
        // Robot presses the real pointer and does not wait; callers wait for the effect
        // themselves.
        robot.mousePress(MouseEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(MouseEvent.BUTTON1_DOWN_MASK);
    }

    /** Clicks into the field, puts the text in and presses the real Enter key. */
    void eingeben(TextField t, String text) throws Exception {
        klicke(t.getX() + 5, t.getY() + 5);
        // Waiting for focus makes sure that the real Enter below reaches this field.
        warte(t::isFocusOwner);
        edt(() -> t.setText(text));
        // The real key lets the field's peer fire its action event; setText alone fires none.
        robot.keyPress(KeyEvent.VK_ENTER);
        robot.keyRelease(KeyEvent.VK_ENTER);
        robot.waitForIdle();
        // Lets the action handler and the repaints it triggers finish before the caller checks
        // anything.
        edt(() -> { });
    }

    void schieben(int wert) throws Exception {
        edt(() -> {
            // Scrollbar.setValue fires no AdjustmentEvent, so the event is dispatched by hand with
            // the same value.
            f.schieber.setValue(wert);
            f.schieber.dispatchEvent(new AdjustmentEvent(f.schieber, AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
                    AdjustmentEvent.TRACK, wert, true));
        });
    }

    void maus(int id, int x, int y) throws Exception {
        // Dispatched straight to the frame with frame-relative x and y and the matching screen
        // point, one click, no modifiers; job13 builds its drag event itself because a drag needs
        // BUTTON1_DOWN_MASK.
        edt(() -> f.dispatchEvent(new MouseEvent(f, id, System.currentTimeMillis(), 0, x, y,
                ort.x + x, ort.y + y, 1, false, MouseEvent.BUTTON1)));
    }

    void rechne(int x, int z) throws Exception {
        // Sets the point and calls Berechnung directly, bypassing the mouse, so the tests can read
        // the results from app's fields.
        edt(() -> { app.x = x; app.z = z; f.Berechnung(); });
    }

    @Test
    public void job01StartZeigtStatischeSzeneUndEndetMitDemFenster() throws Exception {
        // Closes the in-process windows and starts a fresh JVM from target/classes, so the scene
        // is checked exactly as main starts it. This needs compiled classes under the working
        // directory.
        schliessen();
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                new File("target/classes").getAbsolutePath(), "JavaApplication03").inheritIO().start();
        try {
            ort = new Point(300, 100);
            warte(() -> farbe(255, 260).equals(BLAU2));   // Pz over the beam
            assertEquals(Color.BLACK, farbe(55, 290));
            assertEquals(Color.BLACK, farbe(455, 390));
            assertEquals(ROT2, farbe(55, 410));        // Ql
            assertEquals(ROT2, farbe(455, 410));       // Qr
            assertEquals(GRUEN, farbe(775, 114));      // Px
            assertEquals(GRUEN, farbe(650, 270));      // Nx diagram
            assertEquals(BLAU2, farbe(600, 170));      // Qz diagram
            assertEquals(BLAU2, farbe(615, 230));      // My diagram
            assertTrue(zaehle(new Rectangle(70, 334, 25, 12), Color.BLACK) > 10);   // "h=1"
            assertTrue(zaehle(new Rectangle(240, 364, 25, 12), Color.BLACK) > 10);  // "l=4"
            // The same point job13 presses to close the frame. The child JVM must then exit within
            // 20 s, so closing the window has to end the program.
            klicke(525, 12);
            assertTrue(p.waitFor(20, TimeUnit.SECONDS));
        } finally {
            // Kills the child even after a failed assertion, so it cannot outlive the test.
            p.destroyForcibly();
        }
    }

    @Test
    public void job02BalkenelementMitHauptspannungen() throws Exception {
        // Pressing at mid-span and mid-height of the beam computes the stresses there and draws
        // the element into ELEMENT.
        maus(MouseEvent.MOUSE_PRESSED, 255, 340);
        // l/h = 4, as the field shows: sigmax = -20, sigmaz = 21.6, tauxz = 15
        assertEquals(21.61, app.sigmaz, 0.01);
        assertEquals(-5.784, app.sigma1, 0.001);
        assertEquals(-35.827, app.sigma2, 0.001);
        assertTrue(zaehle(ELEMENT, GRAU2) > 3000);
        assertTrue(zaehle(ELEMENT, Color.RED) > 20);
        assertTrue(zaehle(ELEMENT, Color.BLUE) > 20);
    }

    @Test
    public void job03Spannungskreis() throws Exception {
        klick(f.checkbox_ms);
        assertFalse(f.checkbox_be.getState());
        maus(MouseEvent.MOUSE_PRESSED, 255, 340);
        assertEquals(0, zaehle(ELEMENT, GRAU2));
        // the circle is 100 px wide around (640, 425)
        assertTrue(zaehle(new Rectangle(638, 374, 5, 3), Color.BLACK) > 0);
        assertTrue(zaehle(new Rectangle(638, 474, 5, 3), Color.BLACK) > 0);
    }

    @Test
    public void job04NxAusUndEin() throws Exception {
        // sx is set without an event, so only the Nx listener can be what clears it.
        f.checkbox_sx.setState(true);
        klick(f.checkbox_nx);
        assertEquals(0, app.N, 0);
        assertFalse(f.checkbox_sx.getState());
        assertEquals(Color.WHITE, farbe(775, 114));
        assertEquals(Color.WHITE, farbe(650, 270));
        klick(f.checkbox_nx);
        assertEquals(-20, app.N, 0);
        assertEquals(GRUEN, farbe(775, 114));
        assertEquals(GRUEN, farbe(650, 270));
    }

    @Test
    public void job05EinachsigUndZweiachsigGegenteilig() throws Exception {
        klick(f.checkbox_ea);
        assertEquals(0, app.sz, 0);
        assertFalse(f.checkbox_za.getState());
        // A point under the load, where sigmaz would be positive with biaxial load on.
        rechne(255, 300);
        assertEquals(0, app.sigmaz, 0);
        klick(f.checkbox_ea);
        assertEquals(1, app.sz, 0);
        assertTrue(f.checkbox_za.getState());
        klick(f.checkbox_za);
        assertEquals(0, app.sz, 0);
        assertTrue(f.checkbox_ea.getState());
    }

    @Test
    public void job06LaengenverhaeltnisMitEnter() throws Exception {
        // dr is set quietly; a new length ratio must switch it off.
        f.checkbox_dr.setState(true);
        eingeben(f.tflv, "3");
        assertEquals(3, app.LV, 0);
        assertFalse(f.checkbox_dr.getState());
        assertTrue(zaehle(BALKEN, Color.RED) > 50);   // "Balkenchriterien verlassen"
        eingeben(f.tflv, "7");
        assertEquals(7, app.LV, 0);
        assertEquals(0, zaehle(BALKEN, Color.RED));
        rechne(255, 290);
        // At the top fibre, -20 - 6 × 10 × 0.5 × LV gives -230 for LV 7; with the default LV 4 the
        // same formula gives the -140 checked in job11 and berechnungAnBekanntenPunkten.
        assertEquals(-20 - 6 * 10 * 0.5 * 7, app.sigmax, 1e-9);
    }

    @Test
    public void job07LastverteilungswinkelMitEnter() throws Exception {
        eingeben(f.tflvw, "80");
        assertEquals(80, app.LVW, 0);
        rechne(155, 340);   // outside the 30° cones, inside the 80° load cone
        assertTrue(app.sigmaz > 0);
    }

    @Test
    public void job08LastpositionMitSchieber() throws Exception {
        schieben(50);
        assertEquals(50, app.posx);
        // At position 50 the load pixel sits at x = 455, the right end of the beam.
        assertEquals(BLAU2, farbe(455, 260));
        assertEquals(Color.WHITE, farbe(255, 260));
        assertEquals(Color.WHITE, farbe(650, 175));   // Qz step moved from mid-span
        assertEquals(BLAU2, farbe(720, 195));         // to the right support
        // A press at the same point as rechne(155, 300) in berechnungAnBekanntenPunkten, which
        // gives Q 10 and sigmax -68 with the load at mid-span.
        maus(MouseEvent.MOUSE_PRESSED, 155, 300);
        // load on the right support: no shear and no moment left of it
        assertEquals(0, app.tauxz, 0);
        assertEquals(-20, app.sigmax, 0);
    }

    @Test
    public void job09DoppeltesRichtungsfeld() throws Exception {
        klick(f.checkbox_dr);
        assertTrue(zaehle(BALKEN, Color.RED) > 500);
        assertTrue(zaehle(BALKEN, Color.BLUE) > 500);
        klick(f.checkbox_dr);
        assertTrue(f.checkbox_fs.getState());
        assertEquals(0, zaehle(BALKEN, Color.RED));
    }

    @Test
    public void job10FarbspektrumEinesZurZeit() throws Exception {
        f.checkbox_tz.setState(true);
        // tz is set quietly; switching on sx must clear it.
        klick(f.checkbox_sx);
        assertTrue(f.checkbox_fs.getState());
        assertFalse(f.checkbox_tz.getState());
        // Rows 292 and 387 lie just inside the top and bottom edges of the beam.
        Color oben = farbe(255, 292), unten = farbe(255, 387);
        assertTrue(oben.getRed() == 255 && oben.getBlue() == 0);     // compression: red
        assertTrue(unten.getBlue() == 255 && unten.getRed() == 0);   // tension: blue
        assertEquals(255, farbe(212, 455).getRed());                // legend MIN: red
        klick(f.checkbox_al);
        assertFalse(f.checkbox_sx.getState());
        assertTrue(f.checkbox_al.getState());
        // No white pixel may remain in the beam.
        assertEquals(0, zaehle(BALKEN, Color.WHITE));
    }

    @Test
    public void job11NeuSetztAllesZurueck() throws Exception {
        klick(f.checkbox_nx);
        klick(f.checkbox_ea);
        klick(f.checkbox_ms);
        schieben(30);
        // A press in the custom title area at (20, 15) resets every control and value.
        maus(MouseEvent.MOUSE_PRESSED, 20, 15);
        assertTrue(f.checkbox_nx.getState() && f.checkbox_za.getState() && f.checkbox_be.getState());
        assertFalse(f.checkbox_ea.getState() || f.checkbox_ms.getState());
        assertEquals(0, f.schieber.getValue());
        assertEquals(-20, app.N, 0);
        assertEquals(1, app.sz, 0);
        // The redraw after the reset can lag, so the test waits for the load and the Px arrow.
        warte(() -> farbe(255, 260).equals(BLAU2) && farbe(775, 114).equals(GRUEN));
        rechne(255, 290);
        // The default LV of 4 is back in the top-fibre stress.
        assertEquals(-140, app.sigmax, 1e-9);
    }

    @Test
    public void job12HilfeUndSchliessen() throws Exception {
        // A press in the title area at (80, 15) opens the help window.
        maus(MouseEvent.MOUSE_PRESSED, 80, 15);
        warte(app.hilfefenster::isShowing);
        assertTrue(app.hilfefenster.textfeld.getText().startsWith("Erklärung der Komponenten"));
        // The close button's action event is dispatched directly; it must dispose the help window,
        // not just hide it.
        edt(() -> app.hilfefenster.schliessen.dispatchEvent(new ActionEvent(app.hilfefenster.schliessen,
                ActionEvent.ACTION_PERFORMED, "Schließen")));
        assertFalse(app.hilfefenster.isDisplayable());
    }

    @Test
    public void job13EigeneTitelfelder() throws Exception {
        maus(MouseEvent.MOUSE_MOVED, 20, 15);
        // Hovering over the title field turns its top white.
        assertEquals(Color.WHITE, farbe(20, 5));
        maus(MouseEvent.MOUSE_MOVED, 255, 340);
        // Over the beam the cursor becomes a crosshair.
        assertEquals(Cursor.CROSSHAIR_CURSOR, f.getCursor().getType());
        maus(MouseEvent.MOUSE_PRESSED, 505, 12);
        // The drag carries only a screen point, (905, 212); the frame must then sit at (400, 202)
        // on the screen.
        edt(() -> f.dispatchEvent(new MouseEvent(f, MouseEvent.MOUSE_DRAGGED, System.currentTimeMillis(),
                MouseEvent.BUTTON1_DOWN_MASK, 0, 0, 905, 212, 0, false, MouseEvent.BUTTON1)));
        assertEquals(new Point(400, 202), f.getLocation());
        maus(MouseEvent.MOUSE_PRESSED, 525, 12);
        // Pressing the close field disposes the frame.
        assertFalse(f.isDisplayable());
    }

    @Test
    public void berechnungAnBekanntenPunkten() throws Exception {
        rechne(255, 290);
        assertEquals(-140, app.sigmax, 1e-9);
        rechne(255, 390);
        assertEquals(100, app.sigmax, 1e-9);
        rechne(255, 340);
        assertEquals(15, app.tauxz, 1e-9);
        // A point outside the beam leaves every value from the previous call unchanged.
        rechne(600, 340);   // outside the beam: nothing changes
        assertEquals(15, app.tauxz, 1e-9);
        assertEquals(-20, app.sigmax, 1e-9);
        rechne(155, 300);   // left of the load
        assertEquals(10, app.Q, 0);
        assertEquals(-68, app.sigmax, 1e-9);
        assertEquals(5.4, app.tauxz, 1e-9);
    }

    @Test
    public void sigmazNurInDenKegeln() throws Exception {
        rechne(155, 340);   // between the load and the support cones
        assertEquals(0, app.sigmaz, 0);
        rechne(60, 340);    // in the left support cone
        assertTrue(app.sigmaz > 0);
        rechne(255, 300);   // under the load
        assertTrue(app.sigmaz > 0);
        // At 40 the load cone reaches past the right support. The two points below check that
        // cutting at the support line, and not cutting where the line misses the circle, both give
        // a finite positive sigmaz.
        schieben(40);       // the load cone reaches past the right support
        rechne(425, 389);   // cut off by the support line
        assertTrue(app.sigmaz > 0 && !Double.isInfinite(app.sigmaz));
        rechne(415, 291);   // support line outside the circle: no cut
        assertTrue(app.sigmaz > 0 && !Double.isInfinite(app.sigmaz));
    }

    @Test
    public void farbspektrumBaender() throws Exception {
        // Each row gives the four inputs of Farbspektrum and the colour it must yield. For
        // example, spannung -45 with factors 1, 1 and 0 must give (255, 149, 0).
        double[][] faelle = {
            // spannung, faktor_1, faktor_2, faktor_3, rt, gr, bl
            {-45, 1, 1, 0, 255, 149, 0}, {0, 1, 1, 0, 0, 255, 0}, {0.01, 1.8, 0.3, 0, 0, 255, 45},
            {0.01, 1.8, 0.3, 152, 0, 255, 0}, {25, 1.8, 0.3, 152, 0, 51, 255}};
        for (double[] c : faelle) {
            // Fields are set and Farbspektrum is called on the event thread, in the same way as
            // every other call into the window.
            edt(() -> {
                app.spannung = c[0]; app.faktor_1 = c[1]; app.faktor_2 = c[2]; app.faktor_3 = c[3];
                f.Farbspektrum();
            });
            assertEquals("spannung " + c[0], new Color((int) c[4], (int) c[5], (int) c[6]),
                    new Color(app.rt, app.gr, app.bl));
        }
    }
}
