/*
 * Runs an interactive Swing/AWT tool that computes and draws the plane stress state in a simply
 * supported beam with a movable point load and an optional axial force. Creating the outer class
 * builds an undecorated Fenster. Fenster paints its own title boxes, the static-system sketch and
 * the beam, and wires mouse listeners plus an AWT 1.0 handleEvent for the checkboxes, text fields
 * and slider. A click on the beam stores the pointer position in the shared fields x and z.
 * Berechnung turns that point into sigmax, sigmaz, tauxz, alpha and the principal stresses, and
 * Hauptspannungsdarstellung draws an element, a Mohr's circle or neither from them. Zeichnen and
 * doppeltesRichtungsfeld call Berechnung per pixel or grid point and talk to it only through the
 * outer class's fields, so Berechnung must run before anything that reads its outputs.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Holds every shared number as a field of the outer instance; the inner frames read and write
 * these fields directly instead of passing parameters, so creating one JavaApplication03 is what
 * opens the main window.
 */
public class JavaApplication03 {

    /**
     * Builds the application on the event-dispatch thread, where Swing components have to be
     * created and touched.
     */
    public static void main(String[] args) {
        // Passing false asks Swing not to paint look-and-feel borders on new frames; Fenster then
        // drops decorations entirely and draws its own title boxes.
        JFrame.setDefaultLookAndFeelDecorated(false);
        
        // The anonymous Runnable only constructs the outer object; the field initialisers below
        // then create both frames.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new JavaApplication03();
            }
        });
    }
    /**
     * Built during field initialisation, so the main window appears as soon as the outer object
     * exists, because the Fenster constructor calls setVisible; the help frame is built here too
     * but stays hidden until Hilfe shows it.
     */
    Fenster fenster = new Fenster();
    Hilfe_Fenster_Applet3 hilfefenster = new Hilfe_Fenster_Applet3();
//*******************************************************************************************    
    int posx = 0;
    /**
     * Pixel offset of the Pz arrow on the large beam, kept between calls so wandernPz can
     * overpaint the previously drawn arrow in white before drawing the new one.
     */
    int b4x;
    int feld = 0;   //1 = Fenster wird verschoben
    /**
     * Shared working state. b1x/b1y, b2x/b2y/b2ym and b4y/b4yy remember the last drawn arrow and
     * diagram offsets for erasing, and their start values match what paint draws. F is the point
     * load, and Ql and Qr are the support shear forces. x and z enter Berechnung as window pixel
     * coordinates and leave it in beam units. xx, zz, i, j, k and kk are reused as scratch by
     * several drawing methods, so each value is only meaningful right after the method that set
     * it.
     */
    double b1x = 0, b1y = 0, b2x = 0, b2y = 0, b2ym = 20, b4y = 10, b4yy = 10, F = 20, xb, Ql, Qr, Mm, x, xx, xl, xr, xl1, xb1, xb2, xr1, dx, x2, x1, z, zz, dz, k, kk, i, j;
    /**
     * b and h give a unit rectangular section. N is the axial term added to sigmax: -20 with Nx
     * on, 0 with it off. sz is 1 in two-axis mode and 0 in one-axis mode and multiplies sigmaz.
     * spannung and the three faktor fields are the inputs Farbspektrum reads.
     */
    double sz = 1,  S, I, A, b = 1, h = 1, Q, M, N = -20, spannung, faktor_1, faktor_2, faktor_3;// k ist Einheitsfaktor in Farbspektrum k muß 0 bis 1000 möglich sein
    /**
     * LV is the span-to-depth ratio l/h taken from tflv, and LVW the load-spreading angle in
     * degrees taken from tflvw; the other fields hold Berechnung's outputs for the last evaluated
     * point.
     */
    double LV = 4, LVW = 30, betha, y, sigmax, sigmaz, sigmaz_q, sigmaz_f, tauxz, alpha;
    double sigma1, sigma2, r, xt, yt;    //alpha = 1/2Arctan(2txz/(sigmax+sigmaz))*90°/PI;
    String s1, s2, bet;
    int rt,gr,bl;  //red, green, blue für Farbspektrum
    /**
     * Corner coordinates of the element square; Hauptspannungsdarstellung overwrites all four
     * entries before it fills or outlines the polygon, so these start values are never drawn.
     */
    int[] xpo1 = {100,-100,-100,100};
    int[] ypo1 = {100,100,-100,-100};
    
    /**
     * Undecorated main frame with a null layout. Every control is placed by absolute pixel bounds,
     * and the drawing methods hard-code matching coordinates: the beam panel spans 55..455 by
     * 290..390 and the element panel is centred on (640,425). Moving a control or panel therefore
     * means changing both the bounds and the drawing code.
     */
    class Fenster extends JFrame{  //Anwendungsfenster
        Color hintergrund = new Color(210,210,210);        Color green = new Color(0,200,0); 
        Color red2 = new Color(200,0,0);    Color blue2 = new Color(0,0,200);  

        Label ueber = new Label(" ");
        Label rb = new Label("Randbedingungen:");       Label geo = new Label("Geometrie:");   
        Label lv = new Label("Längenverhältnis:");      Label lv_text = new Label("h / l = 1:");    
        Label lvw = new Label("Lastverteilungswinkel:");Label lvw_text = new Label("betha [1°] =");       
        Label dsf = new Label("Darstellungsform:");     Label ds1 = new Label("Darstellung:"); 
        Label sts = new Label("Statisches System");     Label sg = new Label("Schnittgrößen:");
        Label eds = new Label("Elementdarstellung");    
        Label text_qz = new Label("Qz");    Label text_my = new Label("My");    Label text_nx = new Label("Nx");
                         
        TextField tflv = new TextField("4",1);      TextField tflvw = new TextField("30",1);
        Checkbox checkbox_nx = new Checkbox("Nx",true);    Checkbox checkbox_ea = new Checkbox("einachsig",false);
        Checkbox checkbox_za = new Checkbox("zweiachsig",true); Checkbox checkbox_dr = new Checkbox("doppeltes Richtungsfeld");
        Checkbox checkbox_fs = new Checkbox("Farbspektrum");     
        Checkbox checkbox_sx = new Checkbox("sigma,x");     Checkbox checkbox_sz = new Checkbox("sigma,z");
        Checkbox checkbox_tz = new Checkbox("tau,xz");      Checkbox checkbox_al = new Checkbox("alpha");
        Checkbox checkbox_be = new Checkbox("Balkenelement",true);  Checkbox checkbox_ms = new Checkbox("Spannungskreis");
        /**
         * Horizontal slider (orientation 0) with minimum -50, maximum 51 and visible amount 0,
         * which yields values from -50 to 50. Its value is the load position posx, and 0 puts Pz
         * at mid-span.
         */
        Scrollbar schieber = new Scrollbar(0,0,0,-50,+51);
        Point pu1 = new Point(0,0);
        Point pu2 = new Point(0,0);
        Point pu3 = new Point(-9,-30);  //Position für Fenster wenn es klein ist
        
        Fenster(){
            setBackground(hintergrund);
            setUndecorated(true);
            // At 815 pixels wide, paint and mousePressed, which measure from getWidth, put the
            // three title boxes at about x 476, 496 and 516, each 17 pixels wide.
            setBounds(300,100,815,550);
	    // setVisible comes before ereignisse because ereignisse takes getGraphics once, and a
	    // component that is not yet displayable returns null from getGraphics.
	    setVisible(true);
            setTitle("Applet 02");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    setLayout(null);
    //---------------------------------------------------
            ueber.setBounds(5,30,500,20);      rb.setBounds(20,70,105,13);          
            geo.setBounds(135,70,105,13);      lv.setBounds(140,90,130,13);      
            lv_text.setBounds(155,107,50,13);  tflv.setBounds(210,107,25,20);   
            lvw.setBounds(140,130,130,13);     lvw_text.setBounds(145,147,65,13);       
            tflvw.setBounds(210,147,25,20);    dsf.setBounds(300,70,100,13);     
            ds1.setBounds(10,160,100,13);      checkbox_nx.setBounds(23,85,100,20);
            checkbox_ea.setBounds(23,105,100,20); checkbox_za.setBounds(23,125,100,20);
            checkbox_dr.setBounds(303,85,200,20); checkbox_fs.setBounds(303,105,200,20);     
            checkbox_sx.setBounds(333,125,100,20); checkbox_sz.setBounds(433,125,100,20);
            checkbox_tz.setBounds(333,145,100,20);   checkbox_al.setBounds(433,145,100,20);      
            sts.setBounds(545,5,110,15);        sg.setBounds(545,130,100,15);
            text_qz.setBounds(545,170,25,20);   text_my.setBounds(545,210,25,20);
            text_nx.setBounds(545,250,25,20);   eds.setBounds(540,330,200,13);
            checkbox_be.setBounds(540,510,130,20); checkbox_ms.setBounds(670,510,130,20);
            schieber.setBounds(5,510,500,10);
    //---------------------------------------------------------------------------------            
            ueber.setFont(new Font("Helvetica",1,15));   ueber.setText("Der Spannungszustand");
            ueber.setBackground(hintergrund);            rb.setBackground(hintergrund);
            geo.setBackground(hintergrund);              lv.setBackground(hintergrund);
            lv_text.setBackground(hintergrund);          lvw.setBackground(hintergrund);
            lvw_text.setBackground(hintergrund);         dsf.setBackground(hintergrund);
            ds1.setBackground(hintergrund);              eds.setBackground(hintergrund);
            checkbox_nx.setBackground(hintergrund);      checkbox_ea.setBackground(hintergrund);
            checkbox_za.setBackground(hintergrund);      checkbox_dr.setBackground(hintergrund);
            checkbox_fs.setBackground(hintergrund);      checkbox_sx.setBackground(hintergrund);
            checkbox_sz.setBackground(hintergrund);      checkbox_tz.setBackground(hintergrund);
            checkbox_al.setBackground(hintergrund);      checkbox_be.setBackground(hintergrund); 
            checkbox_ms.setBackground(hintergrund);      sts.setBackground(Color.white);  
            sg.setBackground(Color.white);            
            text_qz.setBackground(Color.white);       text_my.setBackground(Color.white);
            text_nx.setBackground(Color.white);         
    //------------------------------------------------------------------------------------------            
            add(ueber);      add(rb);      add(geo);     add(lv);     add(lv_text);   add(tflv);  add(lvw);  add(lvw_text);  
            add(tflvw);      add(dsf);     add(ds1);     add(checkbox_nx);  add(checkbox_ea);   add(checkbox_za);      
            add(checkbox_dr);  add(checkbox_fs);     add(checkbox_sx);  add(checkbox_sz);  add(checkbox_tz);  add(checkbox_al);
            add(sts);        add(sg);      add(text_qz);  add(text_my);      add(text_nx); add(eds);    add(checkbox_be);     
            add(checkbox_ms);     add(schieber);  
            ereignisse();       
        }
        /**
         * Draws the static picture: menu captions, white panels, the slanted static-system sketch
         * with Pz and Px, the shear, moment and normal-force diagrams, the beam with its load and
         * reaction arrows, and the title boxes. It always uses the posx = 0 arrow positions; Neu
         * resets the stored offsets to those values before repainting, so the white erasing in
         * wandernPz lands on what is actually on screen.
         */
        public void paint(Graphics g) {     //paint
    //------------------------------------------------------------------------------------------
            g.setColor(Color.black);  g.drawString(" Neu",10,20);
            g.drawString(" Hilfe",55,20);    
    //------------------------------------------------------------------------------------------            
            g.setColor(Color.black); g.drawRect(5,180,500,320);
            g.setColor(Color.white); g.fillRect(6,181,498,318);            
            g.setColor(Color.black); g.drawRect(540,350,200,150); 
            g.setColor(Color.white); g.fillRect(541,351,198,148); 
            g.setColor(Color.black); g.drawRect(540,2,258,298);   
            g.setColor(Color.white); g.fillRect(541,3,257,297);            
            g.setColor(Color.black); g.drawLine(540,125,798,125);
    //------------------------------------------------------------------------------------------
            g.setColor(Color.black);
            // Sketch beam from (599,56) to (751,104), rising 48 pixels over 152; wandernPz moves
            // the Pz arrow along it using that slope.
            g.drawLine(599,56,751,104);
            g.drawOval(595,53,4,4);  g.drawLine(597,55,587,60);
            g.drawLine(597,55,599,64); g.drawLine(587,60,599,64);
            g.drawLine(599,64,608,59);
            g.fillOval(595,53,4,4);    g.setColor(Color.black);   
            g.drawOval(751,103,4,4);      g.drawLine(753,105,743,110); 
            g.drawLine(753,105,755,114);  g.drawLine(743,110,755,114);   
            g.drawLine(755,114,764,108);  g.drawLine(764,108,755,105);
            g.drawLine(743,113,755,117);  g.drawLine(755,117,764,111);
            g.fillOval(751,103,4,4);   g.setColor(blue2);    
            g.drawLine(675,77,675,55);  g.drawLine(675,77,673,72); 
            g.drawLine(675,77,677,72);  g.drawString("Pz",680,55);
            g.setColor(green); g.drawLine(765,111,785,117);       
            g.drawLine(765,111,770,110);  g.drawLine(765,111,769,115);   
            g.drawString("Px",775,111);     g.setColor(Color.black);  
            // Baselines at y 180, 220 and 260 carry the shear, moment and normal-force diagrams
            // beside the Qz, My and Nx labels; the blue step and triangle drawn next are the
            // shapes for a load at mid-span, which wandernPz later redraws.
            g.drawLine(580,180,720,180); g.drawLine(580,220,720,220);    
            g.drawLine(580,260,720,260);   g.setColor(blue2);    
            g.drawLine(580,180,580,170);   g.drawLine(580,170,650,170);    
            g.drawLine(650,170,650,190);   g.drawLine(650,190,720,190);    
            g.drawLine(720,190,720,180);   g.drawLine(580,220,650,240);    
            g.drawLine(650,240,720,220);   g.setColor(green);   
            g.drawLine(580,260,580,270);   g.drawLine(580,270,720,270);  g.drawLine(720,270,720,260);      
     //-----------------------------------------------------------------------------------------                     
            g.setColor(Color.black);
            // Beam of 400 by 100 pixels centred on (255,340); Berechnung maps 400 pixels of length
            // and 100 pixels of height each to one beam unit.
            g.drawRect(55,290,400,100);    g.setColor(blue2);     
            g.drawLine(255,289,255,239);   g.drawLine(255,289,245,279);    
            g.drawLine(255,289,265,279);   g.drawLine(245,279,265,279);     
            g.drawString("Pz",250,230);    g.setColor(red2);      
            // Red reaction arrows at both supports, 30 pixels long with the default load position;
            // wandernPz changes their shaft lengths as the load moves.
            g.drawLine(55,391,55,421);     g.drawLine(55,391,45,401);    
            g.drawLine(55,391,65,401);     g.drawLine(45,401,65,401);      
            g.drawString("Ql",50,441);     g.setColor(red2);      
            g.drawLine(455,391,455,421);   g.drawLine(455,391,445,401);   
            g.drawLine(455,391,465,401);   g.drawLine(445,401,465,401);    
            g.drawString("Qr",450,441);    g.setColor(Color.black);    
            g.drawLine(65,295,65,385);     g.drawLine(60,380,450,380);
            // The length label shows the raw text of tflv, not the parsed LV.
            g.drawString("h=1",70,345);    g.drawString("l="+tflv.getText(),240,375);                
    //------------------------------------------------------------------------------------------------                
            g.setColor(Color.BLACK);                                           
            // Title boxes are measured from the right edge: a box with a bottom bar, a box with a
            // cross, and a box with an X. mousePressed tests the same offsets, so changing one
            // side means changing the other.
            g.drawRect(1+fenster.getWidth()-60-280,1,17,17);                
            g.drawLine(4+fenster.getWidth()-60-280,15,15+fenster.getWidth()-60-280,15);    
            g.drawRect(1+fenster.getWidth()-40-280,1,17,17);                
            g.drawLine(1+fenster.getWidth()-40-280,10,17+fenster.getWidth()-40-280,10);    
            g.drawLine(10+fenster.getWidth()-40-280,1,10+fenster.getWidth()-40-280,17);    
            g.drawRect(1+fenster.getWidth()-20-280,1,17,17);                
            g.drawRect(4+fenster.getWidth()-20-280,4,11,11);    
            g.drawLine(4+fenster.getWidth()-20-280,4,15+fenster.getWidth()-20-280,15);    
            g.drawLine(15+fenster.getWidth()-20-280,4,4+fenster.getWidth()-20-280,15);                                         
        }//**************************************************************************************
        /**
         * Registers the mouse listeners. The Graphics taken here is shared by the listeners for
         * the life of the window and never disposed. Their painting goes straight onto the window
         * outside paint, so a later repaint wipes hover and press borders.
         */
        public void ereignisse(){   
        Graphics g = getGraphics();
                addMouseMotionListener(   //Listener zum betätigen der Buttons oben links
            new MouseMotionAdapter(){
                // Hover feedback. Over Neu or Hilfe it draws a raised border, white top-left and
                // gray bottom-right. Over the beam it shows a crosshair. Elsewhere it repaints
                // every border rectangle in the background colour and restores the default cursor.
                public void mouseMoved(MouseEvent e){
                    int x = e.getX();
                    int y = e.getY();
                       if(x < 45 && x > 5 && y < 25 && y > 5){
                        g.setColor(Color.white);        //Neu
                        g.drawLine(5,5,45,5);
                        g.drawLine(5,5,5,25);
                        g.setColor(Color.gray);
                        g.drawLine(5,25,45,25);
                        g.drawLine(45,25,45,5);        
                       }                      
                       else{
                        if(x < 115 && x > 50 && y < 25 && y > 5){
                        g.setColor(Color.white);        //Hilfe
                        g.drawLine(50,5,115,5);
                        g.drawLine(50,5,50,25);
                        g.setColor(Color.gray);
                        g.drawLine(50,25,115,25);
                        g.drawLine(115,25,115,5);                            
                        }
                        else{  
                        if(x > 55 && x < 455 && y > 290 && y < 390){       //Balken
                        setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
                        }  
                        else{
                        // Rectangles at x 120, 175 and 240 are cleared along with the two menu
                        // borders, so no border from an earlier hover or press is left behind.
                        g.setColor(hintergrund);
                        g.drawRect(5,5,40,20);                   
                        g.setColor(hintergrund);
                        g.drawRect(50,5,65,20);                   
                        g.setColor(hintergrund);                              
                        g.drawRect(120,5,50,20); 
                        g.setColor(hintergrund);                              
                        g.drawRect(175,5,55,20); 
                        g.setColor(hintergrund);                              
                        g.drawRect(240,5,70,20); 
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                        }
                       }                  
            }
        }
        );
            addMouseListener(   //Listener zum betätigen der Buttons oben links
            new MouseAdapter(){
                // Stores the press position in the shared x and z before local ints of the same
                // names shadow them. Berechnung reads those fields, so a click on the beam
                // evaluates exactly the clicked point. Neu and Hilfe get a sunken border, gray
                // top-left and white bottom-right.
                public void mousePressed(MouseEvent e){
                    x = e.getX(); z = e.getY();
                    feld = 0;
                    int x = e.getX();
                    int y = e.getY();
                    if(x < 45 && x > 5 && y < 25 && y > 5){
                        Neu();
                        g.setColor(Color.gray);           //Neu
                        g.drawLine(5,5,45,5);
                        g.drawLine(5,5,5,25);
                        g.setColor(Color.white);
                        g.drawLine(5,25,45,25);
                        g.drawLine(45,25,45,5);
                       }                      
                       else{
                        if(x < 115 && x > 50 && y < 25 && y > 5){
                        Hilfe();
                        g.setColor(Color.gray);           //Hilfe
                        g.drawLine(50,5,115,5);
                        g.drawLine(50,5,50,25);
                        g.setColor(Color.white);
                        g.drawLine(50,25,115,25);
                        g.drawLine(115,25,115,5);       
                        }
                        else{
                        // Berechnung must run first, because Hauptspannungsdarstellung only draws
                        // the stresses it leaves in the fields.
                        if(x > 55 && x < 455 && y > 290 && y < 390){
                        Berechnung();
                        Hauptspannungsdarstellung();
                        }
                        else{                        
                        // Close box: x strictly between width-300 and width-280, which is 515..535
                        // at the default width, and y 0..25.
                        if(x < fenster.getWidth()-280 && x > fenster.getWidth()-20-280 && y < 25 && y > 0){
                        fenster.dispose();   
                        }
                        else{
                        // The middle box arms window dragging; every press first disarms it (feld = 0
                        // above), so a drag that starts anywhere else never moves the window.
                        if(x < fenster.getWidth()-20-280 && x > fenster.getWidth()-40-280 && y < 25 && y > 0){
                        feld =  1;  
                                if(x < fenster.getWidth()-40-280 && x > fenster.getWidth()-60-280 && y < 25 && y > 0){
                                fenster.setVisible(false);
                                }
                        }           
                        }
                        }
                        }            
                        }    
                }
        }
        );     
            addMouseMotionListener(
            new MouseMotionAdapter(){
                // While dragging is armed, sets the window location so the pointer stays at window
                // point (width-310, 10). At 815 wide that is x 505, inside the cross box where the
                // drag started. pu1 is updated on every drag, armed or not.
                public void mouseDragged(MouseEvent e1){
                pu1.x = e1.getXOnScreen();
                pu1.y = e1.getYOnScreen();
                    if(feld == 1){fenster.setLocation(pu1.x-fenster.getWidth()+30+280,pu1.y-10);}                 
                }
            }     
            );
        }
//------------------------------------------------------------------------------------------------------------        
        public boolean handleEvent(Event e){    //Eventlistener global
            // No case ends with break, so ACTION_EVENT falls into the scroll cases, whose blocks
            // act only when the target is schieber. Action events count as handled here; every other
            // event returns false and is left to the default handling.
            switch(e.id){
                case Event.ACTION_EVENT:
                    // An AWT 1.0 action event from a checkbox carries its new state as a Boolean,
                    // so xx becomes "true" or "false"; one from a text field carries the entered
                    // text.
                    String xx = e.arg.toString();
                    // Toggling Nx changes every stress, so the handler unchecks the direction
                    // field and all spectra and lets Zeichnen clear the beam panel and redraw its
                    // axes. The N value of -20 or 0 is added to sigmax through N/A.
                    if(e.target == checkbox_nx && xx=="true"){ 
                    zeichnePx();      N = -20;      checkbox_fs.setState(false);      checkbox_dr.setState(false);
                    checkbox_sx.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();    
                    }
                    if(e.target == checkbox_nx && xx == "false"){ 
                    loeschePx();     N = 0;     checkbox_fs.setState(false);    checkbox_dr.setState(false);
                    checkbox_sx.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();
                    }
                    // einachsig and zweiachsig act as a pair: checking or unchecking one sets the
                    // other to the opposite state. sz follows them, 0 for one-axis and 1 for
                    // two-axis, and Berechnung multiplies sigmaz by it.
                    if(e.target == checkbox_ea && xx == "true"){ 
                    sz = 0;     checkbox_za.setState(false);      checkbox_fs.setState(false);      checkbox_dr.setState(false);
                    checkbox_sx.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();
                    }
                    if(e.target == checkbox_ea && xx == "false"){ 
                    sz = 1;     checkbox_za.setState(true);       checkbox_fs.setState(false);      checkbox_dr.setState(false);
                    checkbox_sx.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();
                    }
                    if(e.target == checkbox_za && xx == "true"){ 
                    sz = 1;     checkbox_ea.setState(false);      checkbox_dr.setState(false);     checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();
                    }
                    if(e.target == checkbox_za && xx == "false"){
                    sz = 0;     checkbox_ea.setState(true);     checkbox_dr.setState(false);      checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();
                    }                      
                    // Zeichnen clears the panel before doppeltesRichtungsfeld draws the cross
                    // field on top. Unchecking the field turns Farbspektrum on, and unchecking
                    // Farbspektrum turns the field back on and draws it, so exactly one of the two
                    // stays checked.
                    if(e.target == checkbox_dr && xx == "true"){ 
                    checkbox_fs.setState(false); checkbox_sx.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);  Zeichnen();                   
                    doppeltesRichtungsfeld();
                    }
                    if(e.target == checkbox_dr && xx == "false"){ 
                    checkbox_fs.setState(true);  Zeichnen();                  
                    }
                    if(e.target == checkbox_fs && xx == "true"){ 
                    checkbox_dr.setState(false);    Zeichnen();                        
                    }     
                    if(e.target == checkbox_fs && xx == "false"){ 
                    checkbox_dr.setState(true);   checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);    checkbox_tz.setState(false);      checkbox_al.setState(false);
                    doppeltesRichtungsfeld();                                                              
                    }
                     //------------------------------------------------------
                    if(e.target == checkbox_sx && xx == "true"){ 
                    // The four spectra behave like a radio group: checking one unchecks the others
                    // and the direction field and checks Farbspektrum, so Zeichnen fills only the
                    // newly chosen spectrum. Unchecking one just redraws the empty panel.
                    checkbox_fs.setState(true);     checkbox_dr.setState(false);      checkbox_sz.setState(false);
                    checkbox_tz.setState(false);      checkbox_al.setState(false);    Zeichnen();                        
                    }     
                    if(e.target == checkbox_sx && xx == "false"){ 
                                           Zeichnen();                                                              
                    }
                    if(e.target == checkbox_sz && xx == "true"){ 
                    checkbox_fs.setState(true);     checkbox_dr.setState(false);      checkbox_sx.setState(false);
                    checkbox_tz.setState(false);        checkbox_al.setState(false);    Zeichnen();                        
                    }     
                    if(e.target == checkbox_sz && xx == "false"){ 
                                           Zeichnen();                                                              
                    }
                    //----------------------------------------------------
                    if(e.target == checkbox_tz && xx == "true"){ 
                    checkbox_fs.setState(true);     checkbox_dr.setState(false);      checkbox_sx.setState(false);
                    checkbox_sz.setState(false);          checkbox_al.setState(false);    Zeichnen();                       
                    }     
                    if(e.target == checkbox_tz && xx == "false"){                                 
                                                 Zeichnen();                                                              
                    }
                    if(e.target == checkbox_al && xx == "true"){ 
                    checkbox_fs.setState(true);     checkbox_dr.setState(false);      checkbox_sx.setState(false);
                    checkbox_sz.setState(false);          checkbox_tz.setState(false);    Zeichnen();                       
                    }     
                    if(e.target == checkbox_al && xx == "false"){ 
                                                 Zeichnen();                
                    } 
                    // Checking either element view unchecks the other. Unchecking one leaves both
                    // off, and Hauptspannungsdarstellung then only clears its panel. Neither
                    // branch redraws, so the choice appears on the next click on the beam.
                    if(e.target == checkbox_be && xx == "true"){ 
                       checkbox_ms.setState(false);                           
                    }      
                    if(e.target == checkbox_ms && xx == "true"){ 
                      checkbox_be.setState(false);
                    }
                    if(e.target == tflv){ //Wenn Textfeld... verändert wird
                    // Text that is not a number is refused: LV keeps its value and the field shows it
                    // again. LV is a divisor in Berechnung, so 0 makes the stresses infinite or NaN;
                    // the warning below l/h = 4 is drawn for it.
                    try{
                    LV = Double.parseDouble(xx);     //wird in String xx gespeichert da e.arg = Objekt
                    }catch(NumberFormatException ex){tflv.setText(""+LV);}
                    // A new l/h changes every stress, so the displays are reset and the panel is
                    // redrawn, which also draws or removes the l/h < 4 warning.
                    checkbox_fs.setState(false);      checkbox_dr.setState(false);      checkbox_sx.setState(false); 
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);          
                                                 Zeichnen();
                    }
                    if(e.target == tflvw){ //Wenn Textfeld... verändert wird
                    // This field is read through getText instead of e.arg; LVW is in degrees. Text
                    // that is not a number is refused as in tflv.
                    try{
                    LVW = Double.parseDouble(tflvw.getText());
                    }catch(NumberFormatException ex){tflvw.setText(""+LVW);}
                    checkbox_fs.setState(false);      checkbox_dr.setState(false);      checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);        
                                                 Zeichnen();
                    }
                // Every kind of slider movement does the same: read posx, move the drawn Pz arrows
                // and diagrams, reset the stress displays and clear the panel. Returning true
                // marks the event as handled.
                case Event.SCROLL_LINE_UP:
                    if(e.target == schieber){
                    posx = schieber.getValue();    wandernPz();    //---------------------------------------------------
                    checkbox_dr.setState(false);    checkbox_fs.setState(false);    checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);         
    //------------------------------------------------------------------------------------------------------------------                
                    Zeichnen();  return true;
                    }
                case Event.SCROLL_LINE_DOWN:
                    if(e.target == schieber){  
                    posx = schieber.getValue();    wandernPz();    //----------------------------------------------------
                    checkbox_dr.setState(false);    checkbox_fs.setState(false);    checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);         
    //------------------------------------------------------------------------------------------------------------------                                    
                    Zeichnen();  return true;
                    }    
                case Event.SCROLL_PAGE_UP:
                    if(e.target == schieber){
                    posx = schieber.getValue();    wandernPz();    //----------------------------------------------------
                    checkbox_dr.setState(false);    checkbox_fs.setState(false);    checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);         
    //------------------------------------------------------------------------------------------------------------------                                                 
                    Zeichnen();  return true;                      
                    }
                case Event.SCROLL_PAGE_DOWN:
                    if(e.target == schieber){  
                    posx = schieber.getValue();     wandernPz();    //---------------------------------------------------
                    checkbox_dr.setState(false);    checkbox_fs.setState(false);    checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);         
    //------------------------------------------------------------------------------------------------------------------                                                 
                    Zeichnen();                                         return true;                      
                    }                                                                     
                case Event.SCROLL_ABSOLUTE:
                    if(e.target == schieber){  //-------------------
                    posx = schieber.getValue();      wandernPz();   //------------------------------------------------------------    
                    checkbox_dr.setState(false);     checkbox_fs.setState(false);   checkbox_sx.setState(false);      
                    checkbox_sz.setState(false);      checkbox_tz.setState(false);      checkbox_al.setState(false);  
    //------------------------------------------------------------------------------------------------------------------                                               
                    Zeichnen();                                           return true;                      
                    }
            }
            return e.id == Event.ACTION_EVENT;
        }
//------------------------------------------------------------------------------------------------------------        
        public void loeschePx(){
         // Erases the Px arrow and the normal-force diagram by redrawing them in white, then
         // restores the black baseline the white lines crossed.
         Graphics g = getGraphics();   g.setColor(Color.white);   
         g.drawLine(765,111,785,117);    
         g.drawLine(765,111,770,110);      g.drawLine(765,111,769,115);   
         g.drawString("Px",775,111);   g.setColor(Color.white); 
         g.drawLine(580,260,580,270);   g.drawLine(580,270,720,270);  g.drawLine(720,270,720,260); 
         g.setColor(Color.black); 
         g.drawLine(580,260,720,260);         
         g.dispose();
        }
        /**
         * Draws the Px arrow and the normal-force rectangle in green, the inverse of loeschePx.
         */
        public void zeichnePx(){
         Graphics g = getGraphics();
          
         g.setColor(green);  g.drawLine(765,111,785,117);    
         g.drawLine(765,111,770,110);      g.drawLine(765,111,769,115);   
         g.drawString("Px",775,111);   g.setColor(Color.black); g.drawLine(580,260,720,260);
         g.setColor(green); 
         g.drawLine(580,260,580,270);   g.drawLine(580,270,720,270);  g.drawLine(720,270,720,260);  
         g.dispose();
        }
        /**
         * Moves every drawing that depends on posx. It clears the beam panel, then for each arrow
         * and diagram paints the old shape in white using the stored offsets, recomputes the
         * offsets from posx and draws the new shape. The old shape has to be overpainted before
         * its offsets are replaced, or a stale copy stays on screen.
         */
        public void wandernPz(){
         Graphics g = getGraphics();
         
    //---------------------------------------------------------------------------------------------------
         g.setColor(Color.white);    g.fillRect(56,291,399,99);   //Feld zeichnen 
         g.setColor(Color.white);    //Weg entfernen
         g.drawLine(675+(int)b1x,77+(int)b1y,675+(int)b1x,55+(int)b1y);   
         g.drawLine(675+(int)b1x,77+(int)b1y,673+(int)b1x,72+(int)b1y);   
         g.drawLine(675+(int)b1x,77+(int)b1y,677+(int)b1x,72+(int)b1y);    
         g.drawString("Pz",680+(int)b1x,55+(int)b1y); 
         
         // Moves Pz along the slanted sketch beam: 1.52 pixels per step reaches ±76 at posx = ±50,
         // half of its 152-pixel run, and 0.316 is its slope 48/152. At posx = 50 the arrow shifts
         // by (76, 24).
         b1x = 1.52*posx;   b1y = 0.316*posx*1.52;   //Pz-Pfeilverschiebung
         g.setColor(blue2);      //Pressionspfeil korrekte Position
         g.drawLine(675+(int)b1x,77+(int)b1y,675+(int)b1x,55+(int)b1y);   
         g.drawLine(675+(int)b1x,77+(int)b1y,673+(int)b1x,72+(int)b1y);   
         g.drawLine(675+(int)b1x,77+(int)b1y,677+(int)b1x,72+(int)b1y);    
         g.drawString("Pz",680+(int)b1x,55+(int)b1y); 
     //---------------------------------------------------------------------------------------------------     
         g.setColor(Color.white);      //Weg entfernen
         g.drawLine(255+b4x,289,255+b4x,239);  g.drawLine(255+b4x,289,245+b4x,279);    
         g.drawLine(255+b4x,289,265+b4x,279);  g.drawLine(245+b4x,279,265+b4x,279);      
         g.drawString("Pz",250+b4x,230);  //Weg entfernen erste Berechnung (x = 255...)
         
         g.setColor(Color.white);      //Weg entfernen
         g.drawLine(55,391,55,411+(int)b4y);   g.drawLine(55,391,45,401);    
         g.drawLine(55,391,65,401);      g.drawLine(45,401,65,401);      
         g.drawString("Ql",50,431+(int)b4y);   g.setColor(Color.white);      //Weg entfernen erste Berechnung (x = 255...)
         g.drawLine(455,391,455,411+(int)b4yy);   g.drawLine(455,391,445,401);    
         g.drawLine(455,391,465,401);      g.drawLine(445,401,465,401);      
         g.drawString("Qr",450,431+(int)b4yy);  
  
         // b4x = 4*posx spans ±200, half the 400-pixel beam. Reaction shafts are 20 + b4y and 20 +
         // b4yy long, so the side nearer the load gets the longer arrow: posx = 0 gives 30 on both
         // sides, and posx = 25 gives Ql 20 and Qr 40.
         b4x = 4*posx;     b4y = 10-posx/2.5;    b4yy = 10+posx/2.5;    //Pz-Pfeilverschiebung
         g.setColor(blue2);                  //Pressionspfeil korrekte Position
         g.drawLine(255+b4x,289,255+b4x,239);  g.drawLine(255+b4x,289,245+b4x,279);    
         g.drawLine(255+b4x,289,265+b4x,279);  g.drawLine(245+b4x,279,265+b4x,279);      
         g.drawString("Pz",250+b4x,230);
         g.setColor(red2);      g.drawLine(55,391,55,411+(int)b4y);   
         g.drawLine(55,391,45,401);    g.drawLine(55,391,65,401);      g.drawLine(45,401,65,401);      
         g.drawString("Ql",50,431+(int)b4y);  //Ql - Pfeil korrekte Position    
         g.setColor(red2);     //Qr - Pfeil korrekte Position
         g.drawLine(455,391,455,411+(int)b4yy);   g.drawLine(455,391,445,401);    
         g.drawLine(455,391,465,401);  g.drawLine(445,401,465,401);      
         g.drawString("Qr",450,431+(int)b4yy);
    //------------------------------------------------------------------------------------------------------     
    //Pz-Moor        
         g.setColor(Color.white);      //Weg entfernen = Balken
         g.drawLine(580,180,580,170+(int)b2y);    
         g.drawLine(580,170+(int)b2y,650+(int)b2x,170+(int)b2y);
         g.drawLine(650+(int)b2x,170+(int)b2y,650+(int)b2x,190+(int)b2y);
         g.drawLine(650+(int)b2x,190+(int)b2y,720,190+(int)b2y); 
         g.drawLine(720,190+(int)b2y,720,180);    
         g.drawLine(580,220,650+(int)b2x,220+(int)b2ym);    
         g.drawLine(650+(int)b2x,220+(int)b2ym,720,220);
         g.setColor(Color.black);       //Balken neu zeichen  - ""Materiefarbe""     
         g.drawLine(580,180,720,180);  g.drawLine(580,220,720,220);    
         // b2x = 1.4*posx spans ±70, half the 140-pixel diagram base. b2y is about 0.2*posx and
         // shifts the shear step, so at posx = 50 its left level lies on the baseline at y 180.
         // b2ym places the moment apex: posx = 0 gives 10*70/35 = 20, which is y 240 as paint
         // draws, and posx = ±50 gives about 0, a flat line.
         b2x = 1.4*posx;   b2y = .1429*posx*1.4; //Pz-Verschiebung mit Lastverteilung
         b2ym = (10-b2y)*(40+30+b2x)/35;
         g.setColor(blue2);
         g.drawLine(580,180,580,170+(int)b2y);    
         g.drawLine(580,170+(int)b2y,650+(int)b2x,170+(int)b2y);
         g.drawLine(650+(int)b2x,170+(int)b2y,650+(int)b2x,190+(int)b2y);
         g.drawLine(650+(int)b2x,190+(int)b2y,720,190+(int)b2y); 
         g.drawLine(720,190+(int)b2y,720,180);  
         g.drawLine(580,220,650+(int)b2x,220+(int)b2ym);    
         g.drawLine(650+(int)b2x,220+(int)b2ym,720,220); 
    //--------------------------------------------------------------------------------------------------
         g.dispose();
        }//end wandenPz
        /**
         * Turns the pixel point in x and z and the slider position into stresses at that point. It
         * computes support shears, sigmax from bending and axial force, tauxz, and a vertical
         * stress sigmaz from spreading the support and load forces under the angle LVW. From these
         * it derives alpha, sigma1 and sigma2. A point outside the beam leaves every output field
         * unchanged; all callers pass only points inside the beam panel.
         */
        public void Berechnung(){
            // posx is reread from the slider on each call, so xb always follows the slider. With F
            // = 20 and xb = 0 each support carries 10 and Qr = -10; with xb = 0.2, Ql = 20*0.3 = 6
            // and Qr = -14.
            posx = schieber.getValue();   xb = (double)posx/100;   //Last auf x-Achse
            //   posx = {-50,50}
            Ql = F*(1-(0.5+xb));    Qr = Ql - F;                    //Querkräfte
            Mm = Ql*(0.5+(0.5+xb));                                 //Moment Pz=Max
            // x and z still hold window pixels here; (255,340) is the beam centre, so the shift
            // puts the origin at mid-beam.
            x = x-255;  z = z-340;                                  //Maus-Koordinaten (zeropoint)
            // Points more than 200 pixels across or 50 pixels up or down from the centre skip the
            // whole calculation.
            if (x>200 || x<-200 || z>50 || z<-50){}
            else{
            // Flips z so that upward is positive and scales both axes to beam units, giving x and
            // z within -0.5..0.5.
            z = z*(-1)/100;       //Eimpfindlichkeit bei 100 = 1 m       
            x = x/400;  
            // First moment of the area beyond z for the rectangle: 1/8 at z = 0 and 0 at z = ±0.5,
            // which makes tauxz parabolic over the depth.
            S = ((h*h)/8-(z*z/2))*b;          //Flächenmoment     -0.5<x<0.5      -0.5<=z<=0.5           
            I = (b*h*h*h)/12;                                         
            A = b*h;                                                //Querschnittsfläche        
    //--------------------------------------------------------------------------------------------------
           //Schnittkräfte
           if (x < xb){
               // Left of the load the section carries Ql, and the moment grows with distance from
               // the left support; right of it, Qr and distance from the right support. Taking |M|
               // keeps the top compressed for any load position. Example with posx = 0 and pixel
               // (155,315): x = -0.25, z = 0.25, M = |10*(-0.25)*4| = 10, sigmax = 120*(-0.25) -
               // 20 = -50, and tauxz = 10*0.09375*12 = 11.25.
               Q = Ql;        //Querkraft-Schnittlast
               M = Q*((-0.5)-x)*LV;   //Biegemoment-Schnittlast //LV = länge bzw. schlankheit des Balkens
               M = Math.abs(M);
                                     //Schnittkräfte
               sigmax = (M/I)*(-z)+N/A;      tauxz = Math.abs(Q)*S/I/b;//b ist nicht mehr notwendig  
           }
          else{                 
               Q = Qr;          
               M = Q*(0.5-x)*LV;
               M = Math.abs(M);
               sigmax = M/I*-z+N/A;         tauxz = Math.abs(Q)*S/I/b;
            }
           // The three vertical stresses start at 0 on every call, so a point outside every
           // spreading zone gets sigmaz = 0.
           sigmaz=0;   sigmaz_q=0; sigmaz_f=0;             
           xl = -0.5;    xr = 0.5;
           // The spreading slope is tan(LVW)/LV in beam units, with 57.3 converting degrees to
           // radians. LVW = 30 and LV = 4 give 0.577/4 ≈ 0.144 per unit of depth; xb2 is the same
           // slope mirrored to the left of the load.
           xl1 = Math.tan(LVW/57.3)/LV;    xr1 = Math.tan(LVW/57.3)/LV;       xb1 = Math.tan(LVW/57.3)/LV;
           xb2 = -1*Math.tan(LVW/57.3)/LV;
           
           //Auflagerspannungen (mit Doppelwinkelfunktion)
            dz = z+0.5;
            // dz is the height above the bottom face, from 0 to 1. Each support force spreads
            // upward into a zone of half-width slope*dz; at the top with the example slope, the
            // left zone reaches x = -0.5 + 0.144. Inside it the stress is the force over the
            // half-circle area pi*dx²/2, shaped by one cosine over height and one across the zone.
            // Where both support zones overlap, the right one overwrites the left.
            if(x < xl+xl1*dz){
            dx = xl1*dz;            
            sigmaz_q = Math.abs(Ql)/(Math.PI*dx*dx/2)*Math.cos(dz*Math.PI/2)*Math.cos(((xl-x)/dx)*Math.PI/2)*0.025;
            }
            if(x > xr-xr1*dz){
            dx = xr1*dz;           
            sigmaz_q = Math.abs(Qr)/(Math.PI*dx*dx/2)*Math.cos(dz*Math.PI/2)*Math.cos(((xr-x)/dx)*Math.PI/2)*0.025;
            }
            //sigmaz_f infolge Einzellast
            dz = 1-dz;
            // dz now measures depth below the top face, where the point load acts, so the load
            // zone widens downward to half-width xb1*dz on each side of xb.
            if(x > xb+xb2*dz && x < xb+xb1*dz){
            dx = xb1*dz;
            betha = 0;
            // If the zone at full depth passes a beam end, betha is the central angle of the
            // circular segment the end cuts off, 2*acos(distance/dx). At shallow depths the end
            // lies outside the circle, the ratio exceeds 1, acos returns NaN and betha falls back
            // to 0. On the left side dx is negative; the squares, abs and the even cosine make
            // that sign irrelevant.
            if(xb+xb1 > xr){
                dx = xb1*dz;
                betha = 2*Math.acos(Math.abs((xr - xb)/dx));
                if (Double.isNaN(betha)==true){betha = 0;}
            }
            if(xb+xb2 < xl){
                dx = xb2*dz;
                betha = 2*Math.acos(Math.abs((xl - xb)/dx));
                if (Double.isNaN(betha)==true){betha = 0;}
            }
            
            // Load stress is F over the circle area pi*dx² minus the segment area dx²/2*(betha -
            // sin betha) lost beyond the support, shaped by the same two cosines as the support
            // stresses.
            sigmaz_f = (F/(Math.PI*dx*dx-dx*dx/2*(betha-Math.sin(betha))))*Math.cos(dz*Math.PI/2)*Math.cos(((xb-x)/dx)*Math.PI/2)*0.025;
            }
             
            // Where a support zone and the load zone overlap, the larger value wins; where only
            // one applies, that one is used. The result is then scaled by sz*4/LV, so one-axis
            // mode zeroes it and LV = 4 leaves it unchanged.
            if( sigmaz_q != 0 && sigmaz_f != 0 && sigmaz_q > sigmaz_f ){sigmaz=sigmaz_q;}
            if( sigmaz_q != 0 && sigmaz_f != 0 && sigmaz_q <= sigmaz_f ){sigmaz=sigmaz_f;}
            if( sigmaz_q != 0 && sigmaz_f == 0){sigmaz=sigmaz_q;}
            if( sigmaz_q == 0 && sigmaz_f != 0){sigmaz=sigmaz_f;}            
            
            //Spannungsumlagerung wird nicht berechnet
            sigmaz = sigmaz*sz/LV*4;
            //alpha
           if(sigmax-sigmaz != 0 && sigmax+sigmaz != 0){
            // sigmaz is built from load magnitudes and enters the stress formulas with a minus
            // sign, so sigmax + sigmaz is the difference of the two normal stresses. The code
            // takes half the angle whose tangent is 2*tauxz over that difference, with 3.1415 for
            // pi, and adds 90 for a negative sum. Example: -50, 0 and 11.25 give atan(-0.45) ≈
            // -24.2°, then -12.1, then alpha ≈ 77.9. Because tauxz is never negative, alpha stays
            // within 0..90.
            alpha = Math.atan(2*tauxz/(sigmax + sigmaz))*180/3.1415/2;
            if((sigmax + sigmaz)<0){alpha = (alpha+90);}
            }
            else{
            alpha = 45;
            }
           // Centre ± radius of the stress circle. The centre is (sigmax - sigmaz)/2 and the
           // radius sqrt(((sigmax + sigmaz)/2)² + tauxz²); the example gives centre -25, radius ≈
           // 27.4, sigma1 ≈ 2.4 and sigma2 ≈ -52.4.
           sigma1 = (sigmax+sigmaz*(-1))/2+Math.sqrt(Math.pow((sigmax-sigmaz*(-1))/2,2.0)+Math.pow(tauxz,2.0));
           sigma2 = (sigmax+sigmaz*(-1))/2-Math.sqrt(Math.pow((sigmax-sigmaz*(-1))/2,2.0)+Math.pow(tauxz,2.0));
        }
        }
        /**
         * Clears the beam panel, the element panel and the legend, and redraws the axes and the
         * length label. For each checked spectrum it evaluates Berechnung at every pixel of the
         * beam, 398 by 98 or about 39,000 calls, and paints each pixel in the colour Farbspektrum
         * returns, followed by a legend bar. After a spectrum, x, z and the stress fields hold the
         * values of the last pixel.
         */
        public void Zeichnen(){                      //Spannungsspektrum
        Graphics g = getGraphics();
        g.setColor(Color.white);
        g.fillRect(56,291,399,99);  
        g.setColor(Color.white);      g.fillRect(541,351,199,149);   
        g.setColor(Color.white);      g.fillRect(205,420,120,60);   //Textfeld kleines Strompender Checks
            
        // Axes and label are skipped only when all four spectra are checked at once.
        if (checkbox_sx.getState() && checkbox_sz.getState() && checkbox_tz.getState() && checkbox_al.getState()){}   //Menü falls checks gehrückt sind
         else{
         g.setColor(Color.black);
         g.drawLine(65,295,65,385);  
         g.drawLine(60,380,450,380);
         g.drawString("h=1",70,345);    
         g.drawString("l="+tflv.getText(),240,375);             
         if(LV < 4){g.setColor(Color.red);g.drawString("! Achtung: Balkenchriterien verlassen (l/h < 4) !",120,340);}}
        //--------------------------------------------------------------------------
        if (checkbox_sx.getState() == true){//Spannungsspektrum sx
                  spannung = 0;
                  g.setColor(Color.white);
                  g.fillRect(56,291,399,99);  

                  // Local ints i and j shadow the shared double fields of the same names. x and z
                  // are reset from them on every pass, because Berechnung rewrites x and z into
                  // beam units.
                  for(int i = 56;i<454;i++){                      
                    for(int j = 291;j<389;j++){
                        x = i;    z = j;   
                        // sigmax is divided by LV before colouring. With the example sigmax = -50
                        // and LV = 4, spannung = -12.5 and sin(-22.5°) gives |k| ≈ 0.383. Raised
                        // to 0.3 that is ≈ 0.750, signed -0.750, so k ≈ 127 and the pixel is
                        // orange (255,127,0). Results within 152 of the midpoint 510 show as pure
                        // green.
                        Berechnung();  spannung = sigmax/LV; //- für Spektrum 
                        faktor_1 = 1.8;  faktor_2 = 0.3; faktor_3 = 152;
                                  g.setColor(Color.white);                               
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }
                   // Legend bar from x 210 to 299 with a plain sine: spannung runs from -101.25 to
                   // 99 in steps of 2.25. The left end comes out red (k ≈ 10), x 255 green and the
                   // right end nearly blue (k ≈ 1014), matching the MIN, 0 and MAX labels.
                   for(int i = 210;i<300;i++){                      
                    for(int j = 0;j<11;j++){
                        spannung = (i-255)*2.25;
                        faktor_1 = 1;  faktor_2 = 1; faktor_3 = 0;
                                  g.setColor(Color.white);                               
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,450+j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }                 
                 g.setColor(Color.black);
                 g.drawString("Farbspektrum:",210,430);
                 g.drawString("MIN",209,445);
                 g.drawString("0",254,445);
                 g.drawString("MAX",292,445); 
        }       
        //--------------------------------------------------------------------------
        if (checkbox_sz.getState() == true){//Spannungsspektrum sz
                  spannung = 0;
                  g.setColor(Color.white);
                  g.fillRect(56,291,399,99);  

                  for(int i = 56;i<454;i++){                      
                    for(int j = 291;j<389;j++){
                        x = i;    z = j;   
                        // A pixel with sigmaz exactly 0, outside every spreading zone, is painted
                        // white instead of coloured, so only the support and load zones show.
                        Berechnung();  spannung = sigmaz; //- für Spektrum 
                        faktor_1 = 0.09;  faktor_2 = 0.3; faktor_3 = 10;
                                  g.setColor(Color.white);                               
                                 if(sigmaz != 0){Farbspektrum();}   else{rt=255;gr=255;bl=255;}
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }
                   // spannung runs from 0 to 89 with exponent 2.75, so k rises from 510, green and
                   // labelled O, to about 1020, blue and labelled MAX. Only the upper half of the
                   // scale is shown because sigmaz and tauxz are not negative.
                   for(int i = 210;i<300;i++){                      
                    for(int j = 0;j<11;j++){
                        spannung = i-210;
                        faktor_1 = 1;  faktor_2 = 2.75; faktor_3 = 0;
                                  g.setColor(Color.white);                               
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,450+j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }                 
                 g.setColor(Color.black);
                 g.drawString("Farbspektrum:",210,430);
                 g.drawString("O",209,445);
                 g.drawString("MAX",292,445);
        }
        //--------------------------------------------------------------------------         
        if (checkbox_tz.getState() == true){//Spannungsspektrum tz
                  spannung = 0;
                  g.setColor(Color.white);
                  g.fillRect(56,291,399,99);  

                  for(int i = 56;i<454;i++){                      
                    for(int j = 291;j<389;j++){
                        x = i;    z = j;   
                        // Example: tauxz = 11.25 gives sin(33.75°) ≈ 0.556, square root ≈ 0.745,
                        // and k ≈ 890, colour (0,130,255). Since tauxz is never negative, k stays
                        // at 510 or above, and values up to 662 show as pure green.
                        Berechnung();  spannung = tauxz; //- für Spektrum 
                        faktor_1 = 3;  faktor_2 = 0.5; faktor_3 = 152;
                                  g.setColor(Color.white);                           
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }
                   for(int i = 210;i<300;i++){                      
                    for(int j = 0;j<11;j++){
                        spannung = i-210;
                        faktor_1 = 1;  faktor_2 = 2.75; faktor_3 = 0; 
                                    g.setColor(Color.white);                               
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,450+j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }                 
                 g.setColor(Color.black);
                 g.drawString("Farbspektrum:",210,430);
                 g.drawString("O",209,445);
                 g.drawString("MAX",292,445);
        }
        //--------------------------------------------------------------------------
        if (checkbox_al.getState()){           //Spektrum alpha      
                   spannung = 0;
                  g.setColor(Color.white);
                  g.fillRect(56,291,399,99);   //Feld zu zeichnen
                  
                  for(int i = 56;i<454;i++){                      
                    for(int j = 291;j<389;j++){
                        x = i;    z = j;   
                        // alpha lies in 0..90 here, so the colours run from green toward blue;
                        // with exponent 2.75, alpha = 45 gives 0.707^2.75 ≈ 0.386 and k ≈ 707.
                        Berechnung();  spannung = alpha; //- für Spektrum
                        faktor_1 = 1;  faktor_2 = 2.75; faktor_3 = 0;
                                  g.setColor(Color.white);
                                  Farbspektrum();     
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,j,1,1);                       
                        spannung = 0;                  
                    }                          
                 } 
                   for(int i = 210;i<300;i++){                      
                    for(int j = 0;j<11;j++){
                        spannung = i-210;
                        faktor_1 = 1;  faktor_2 = 2.75; faktor_3 = 0; 
                                    g.setColor(Color.white);                               
                                  Farbspektrum();   
                                  g.setColor(new Color(rt,gr,bl));   g.drawRect(i,450+j,1,1);                                  
                        spannung = 0;                  
                    }                          
                 }                 
                 g.setColor(Color.black);
                 g.drawString("Farbspektrum:",210,430);
                 g.drawString("O°",209,445);
                 g.drawString("45°",250,445);
                 g.drawString("90°",292,445);
        }         
        g.dispose();
        }
        
        /**
         * Maps spannung to rt, gr and bl through an index k from 0 to 1020. k =
         * sign(spannung)*|sin(spannung*faktor_1 degrees)|^faktor_2, then 510 + 510*k. Within
         * faktor_3 of 510 the colour is pure green. Below that, k runs red to yellow up to 255,
         * then yellow to green up to 510, green to cyan up to 765 and cyan to blue up to 1020.
         * spannung = 0 gives 510, green. Because of the sine, arguments beyond 90 degrees fold
         * back toward green.
         */
        public void Farbspektrum(){    //Spannung zu Farbe
        k = 0;      
            k =  Math.sin(spannung*faktor_1*Math.PI/180);       
            k = Math.abs(k);   
            k = Math.pow(k,faktor_2); 
            if(Math.abs(spannung) == 0){k = 0;} else{ k = k*spannung/Math.abs(spannung);}            
            k = k*510+510;            
            if(k>510-faktor_3 && k<510+faktor_3){ rt=0; gr=255; bl=0; return;}
            if(k>1020){ rt=0; gr=0; bl=255; return;}
            if(k<0){ rt=255; gr=0; bl=0;}
            if(k>=0 && k<255){                         //rt=255; 0-255=+  
                          rt=255;  gr = (int)k;  bl= 0; return;}            	
            if(k>255 && k<=510){                       //gr=255; 255 - (0-255)= abnehmend
                          rt=255-((int)k-255);  gr=255; bl= 0; return;}
            if(k>510 && k<=765){                       //bl=0; 0 - (0-255)= + 
                          rt=0;  gr = 255;  bl=(int)k-510; return;}
            if(k>765 && k<=1020){                      //bl=255; 255-(0-255)=+       
                          rt=0;  gr = 255-((int)k-765);  bl=255; return;}
            	}
            	
        /**
         * Draws a grid of principal-direction crosses over the beam: 34 columns 12 pixels apart
         * from x 56 and 9 rows from y 292. Red arms lie along alpha and blue arms at right angles
         * to it. Clearing at the start, and again when the box is unchecked, leaves an empty panel
         * in that case.
         */
        public void doppeltesRichtungsfeld(){          
        Graphics g = getGraphics();
        g.setColor(Color.white);
        g.fillRect(56,291,399,99);
        g.setColor(Color.black);
        if(checkbox_dr.getState() == true){
        // x and z must be set before each Berechnung call and converted back after it, because
        // Berechnung replaces them with beam units.
        for(int i = -199;i<200;i=i+12){
        for(int j = -48;j<49;j=j+12){
        x = 255+i;      z = 340+j;      Berechnung();
            //x-von Berechnung wieder zu x-physischen Größe (0-400);                 
             x = x*400+255;
            //z-von Berechnung wieder zu z-physischen Größe (0-100);
             z = z*(-100)+340;            
             // abs(Q)/Q is the sign of the shear: +1 left of the load and -1 right of it for posx
             // strictly between -50 and 50, so the crosses tilt opposite ways on either side. At
             // posx = ±50 one side has Q = 0, the ratio is NaN, every bounds test fails and
             // nothing is drawn there. Each arm is 6 pixels long.
             xx = Math.cos(alpha*Math.abs(Q)/Q/180*Math.PI)*6;   
             zz = Math.sin(alpha*Math.abs(Q)/Q/180*Math.PI)*6;

            // Each of the four arms is drawn only if its end stays inside the beam, so crosses at
            // the edges lose their outer arms.
            if (x+xx > 55 && x+xx < 455 && z+zz > 291 && z+zz < 389){g.setColor(Color.red); 
            g.drawLine((int)x,(int)z,(int)(x+xx),(int)(z+zz));} 
            if (x+zz > 55 && x+zz < 455 && z-xx > 291 && z-xx < 389){g.setColor(Color.blue); 
            g.drawLine((int)x,(int)z,(int)(x+zz),(int)(z-xx));}
            if (x-zz > 55 && x-zz < 455 && z+xx > 291 && z+xx < 389){g.setColor(Color.blue); 
            g.drawLine((int)x,(int)z,(int)(x-zz),(int)(z+xx));}
            if (x-xx > 55 && x-xx < 455 && z-zz > 291 && z-zz < 389){g.setColor(Color.red); 
            g.drawLine((int)x,(int)z,(int)(x-xx),(int)(z-zz));}                 		
            }
            }
        }
        if(checkbox_dr.getState() == false) {
        g.setColor(Color.white);
        g.fillRect(56,291,399,99);             
        }
        g.dispose();
        }                
                
        /**
         * Draws into the lower-right panel, centred on (640,425), from the stresses left by the
         * last Berechnung. It draws the rotated element if Balkenelement is checked and a Mohr's
         * circle if Spannungskreis is checked. It reads shared fields only, so without a preceding
         * Berechnung it shows old values.
         */
        public void Hauptspannungsdarstellung(){
        Graphics g = getGraphics();
        Color grau1 = new Color(150,150,150);  Color grau2 = new Color(235,235,235);        
        Color RotBraun = new Color(230,111,21); Color Tuerk = new Color(0,180,180);
        
        g.setColor(Color.white);
        g.fillRect(541,351,199,149);  
        
    //--------------------------------------------Balkenelement---------------------------------------
       if(checkbox_be.getState()){
        
        // kk scales both arrows so that the vector (sigma1, sigma2) is 30 pixels long. With the
        // example ≈ 2.4 and -52.4, kk ≈ 0.572, giving arrows of about 1.4 and 30 pixels. i and j
        // become the signs of sigma1 and sigma2.
        kk = 30/Math.sqrt(sigma1*sigma1+sigma2*sigma2);
        i = Math.abs(sigma1)/sigma1;    j = Math.abs(sigma2)/sigma2;
        // Corners at radius 50 and at angles alpha*sign(Q) + 45, 135, 225 and 315 degrees form a
        // square of side about 70.7 (half-width 35.35) turned with the principal direction; 57.3
        // converts degrees to radians.
        g.setColor(Color.black);
                                 //schraffierte Plättchen
       x = Math.cos((alpha*Math.abs(Q)/Q+45)/57.3)*50;   z = Math.sin((alpha*Math.abs(Q)/Q+45)/57.3)*50;
       xx = Math.cos((alpha*Math.abs(Q)/Q+45+90)/57.3)*50;    zz = Math.sin((alpha*Math.abs(Q)/Q+45+90)/57.3)*50;
       xpo1[0] = (int)(x+640);     ypo1[0] = (int)(z+425);
          
       x = Math.cos((alpha*Math.abs(Q)/Q+135)/57.3)*50;   z = Math.sin((alpha*Math.abs(Q)/Q+135)/57.3)*50;
       xx = Math.cos((alpha*Math.abs(Q)/Q+135+90)/57.3)*50;    zz = Math.sin((alpha*Math.abs(Q)/Q+135+90)/57.3)*50;
       xpo1[1] = (int)(x+640);     ypo1[1] = (int)(z+425);
          
       x = Math.cos((alpha*Math.abs(Q)/Q+225)/57.3)*50;   z = Math.sin((alpha*Math.abs(Q)/Q+225)/57.3)*50;
       xx = Math.cos((alpha*Math.abs(Q)/Q+225+90)/57.3)*50;    zz = Math.sin((alpha*Math.abs(Q)/Q+225+90)/57.3)*50;
       xpo1[2] = (int)(x+640);     ypo1[2] = (int)(z+425);
          
       x = Math.cos((alpha*Math.abs(Q)/Q+315)/57.3)*50;   z = Math.sin((alpha*Math.abs(Q)/Q+315)/57.3)*50;
       xx = Math.cos((alpha*Math.abs(Q)/Q+315+90)/57.3)*50;    zz = Math.sin((alpha*Math.abs(Q)/Q+315+90)/57.3)*50;
       xpo1[3] = (int)(x+640);     ypo1[3] = (int)(z+425);
          
       g.setColor(grau2);
       g.fillPolygon(xpo1,ypo1,4);
       g.setColor(Color.black);
       g.drawPolygon(xpo1,ypo1,4);
       //--------------------------------------------------------------------------
         g.setColor(Color.red);
         
       // sigma1 arrows start 10 pixels outside the square edge, at radius 45.35, and run sigma1*kk
       // further along alpha on both sides. Head lines go back 8 degrees to either side, to a
       // radius 10*i shorter, so the head points outward for tension and inward for compression.
       x = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*45.35;      z = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*45.35;
       xx = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk);        zz = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk); 
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));  
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));
        
       x = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk);     z = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk);
       xx = Math.cos((alpha*Math.abs(Q)/Q+8)/57.3)*(45.35-10*i+sigma1*kk);  zz = Math.sin((alpha*Math.abs(Q)/Q+8)/57.3)*(45.35-10*i+sigma1*kk);
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));
        
       x = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk);     z = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*(45.35+sigma1*kk);
       xx = Math.cos((alpha*Math.abs(Q)/Q-8)/57.3)*(45.35-10*i+sigma1*kk);  zz = Math.sin((alpha*Math.abs(Q)/Q-8)/57.3)*(45.35-10*i+sigma1*kk);
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));
       
       xx = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*(55.35+sigma1*kk);     zz = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*(55.35+sigma1*kk); 
       g.drawString("s1",(int)(xx+640),(int)(zz+425));
       //-----------------------------------------------------------------------------
       g.setColor(Color.blue);  
       // sigma2 arrows run along alpha + 90 from the square edge by -sigma2*kk, so a compressive
       // sigma2 extends away from the square. Their head lines always sit at the square edge,
       // opening out to radius 45.35 at ±8 degrees, whatever the sign j.
       x = Math.cos((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;        z = Math.sin((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;
       xx = Math.cos((alpha*Math.abs(Q)/Q+90)/57.3)*(35.35+sigma2*(-kk));     zz = Math.sin((alpha*Math.abs(Q)/Q+90)/57.3)*(35.35+sigma2*(-kk)); 
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));   
	  
       x = Math.cos((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;        z = Math.sin((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;
       xx = Math.cos((alpha*Math.abs(Q)/Q+8+90)/57.3)*45.35;  zz = Math.sin((alpha*Math.abs(Q)/Q+8+90)/57.3)*45.35;       
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));

       x = Math.cos((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;        z = Math.sin((alpha*Math.abs(Q)/Q+90)/57.3)*35.35;
       xx = Math.cos((alpha*Math.abs(Q)/Q-8+90)/57.3)*45.35;  zz = Math.sin((alpha*Math.abs(Q)/Q-8+90)/57.3)*45.35;       
       g.drawLine((int)(x+640),(int)(z+425),(int)(xx+640),(int)(zz+425));
       g.drawLine((int)(-x+640),(int)(-z+425),(int)(-xx+640),(int)(-zz+425));

       xx = Math.cos((alpha*Math.abs(Q)/Q+90)/57.3)*(45.35+sigma2*(-kk));     zz = Math.sin((alpha*Math.abs(Q)/Q+90)/57.3)*(45.35+sigma2*(-kk)); 
       g.drawString("s2",(int)(xx+640),(int)(zz+425));
	  
       // Grey horizontal reference through the centre and a grey line at the principal angle; the
       // alpha label sits at half that angle.
       g.setColor(grau1);  
       g.drawLine(615,425,665,425);
       
       x = Math.cos((alpha*Math.abs(Q)/Q)/57.3)*21;        z = Math.sin((alpha*Math.abs(Q)/Q)/57.3)*21;
       xx = Math.cos((alpha*Math.abs(Q)/Q+180)/57.3)*21;   zz = Math.sin((alpha*Math.abs(Q)/Q+180)/57.3)*21;
       g.drawLine((int)(x + 640),(int)(z + 425),(int)(xx + 640),(int)(zz + 425)); 
       
	   xx = Math.cos((alpha/2*Math.abs(Q)/Q)/57.3)*23;        zz = Math.sin((alpha/2*Math.abs(Q)/Q)/57.3)*23;
       g.drawString("alpha",(int)(xx+640),(int)(zz+425));
	   
}
    //--------------------------------------------Mohrscher-Spannungskreis---------------------------------------
        if (checkbox_ms.getState() == true){
        // r is the circle radius in stress units, and k the pixels per unit that make the diameter
        // 100 pixels; the example gives r ≈ 27.4 and k ≈ 1.82. If sigmaz*k would pass 100 pixels,
        // k is cut by 2, then by a further 4 and 8. The labels below are drawn only while k still
        // equals 100/(2r), so a shrunk circle has none.
        r = Math.sqrt(Math.pow((sigmax-sigmaz*(-1))/2,2.0)+Math.pow(tauxz,2.0));   //Radius
        k = 100/(2*r);     //value für Kreis in Pixel                 
        if(Math.abs(sigmaz*k) > 100){k = k/2;} //Normaspannung größer 100 Pixel
        if(Math.abs(sigmaz*k) > 100){k = k/4;} 
        if(Math.abs(sigmaz*k) > 100){k = k/8;} 
        // x is the circle centre (sigmax - sigmaz)/2. The circle is always drawn around (640,425),
        // so the stress origin goes to 640 - x*k, clamped to 739. With centre -25 the origin lands
        // about 46 pixels right of the panel centre.
        x = (sigmax+sigmaz*(-1))/2;    //Mittelachse) und horizontaler
        
        g.setColor(Color.black);
        g.drawOval((int)(640-r*k),(int)(425-r*k),(int)(2*r*k),(int)(2*r*k));
        g.drawOval(638,423,4,4);    g.drawOval((int)(638+r*k),423,4,4); g.drawOval((int)(638-r*k),423,4,4);
        
        for (int i=-95;i<86;i=i+20){     //Koordinatenkreuz
        g.drawLine(640+i,425,640+i+10,425); 
        }
        x1 = 639-x*k;	
        if(x1>739){x1 = 739;}	
        g.fillOval((int)x1,424,2,2);  //0,0-Punkt
       
        // Dotted vertical markers below the axis at the origin and at both ends of the circle; the
        // ends stand for sigma1 on the right and sigma2 on the left.
        for (int i=5;i<71;i=i+3){    //Pfeil
        x1 = 640-x*k;
        if(x1>735){x1 = 735;}
        g.fillRect((int)x1,425+i,1,1);
        }
        if(k == 100/(2*r)){
        g.drawString("O",(int)(x1-3),422);
        
        g.setColor(Color.blue);  
        // sII and sI sit midway between the origin marker and the left and right ends of the
        // circle.
        g.drawString("sII",(int)((x1-640-r*k)/2+640-8),497);
        g.setColor(Color.red);
        g.drawString("sI",(int)((x1-640+r*k)/2+640-4),485);
        g.setColor(Color.black);
        }//-----------------------------------------------------------------------------
             
        for (int i=5;i<65;i=i+3){    //Pfeil      
        x1 = 640+r*k;
        if(x1>735){x1 = 735;}
        g.fillRect((int)x1,425+i,1,1);
        }
        if(k == 100/(2*r)){
        g.drawString("S1",(int)(x1+3),422);        
        }
          
        for (int i=5;i<65;i=i+3){    //Pfeil      
        x1 = 640-r*k;
        if(x1>735){x1 = 735;}
        g.fillRect((int)x1,425+i,1,1);
        }
        if(k == 100/(2*r)){
        g.drawString("S2",(int)(x1-17),422);        
        }
                                   
        for (int i=580; i<730; i=i+3){
        g.fillRect(i,487,1,1);
        }
        // The brown bar runs from the origin over sigmax pixels and the turquoise bar over
        // -sigmaz. With the example the brown bar runs left from about 685 to 594, which is 640 +
        // ((sigmax + sigmaz)/2)*k, the horizontal position of the stress point on the circle.
        g.setColor(RotBraun);
        //-----sx----------------(x1 = x1')--(664 int = (0,255)*(x+x')*k ohne Mitte)     
        x1 = 640-x*k;   x2 = 640-x*k+sigmax*k;    	 		
        if (x1>739){x1 = 739;}
        if (x2>739){x2 = 739;}	 		
        g.drawLine((int)x1,424,(int)x2,424);
        g.drawLine((int)x1,423,(int)x2,423);      
        if(k == 100/(2*r)){
        g.drawString("sig,x",543,473);
        }
        
        g.setColor(Tuerk);
        x1 = 640-x*k;     x2 = 640-x*k+(sigmaz*(-1))*k;     
        if(x1>739){x1 = 739;}
        if(x2>739){x2 = 739;}
        g.drawLine((int)x1,426,(int)x2,426);
        g.drawLine((int)x1,427,(int)x2,427);  
        if(k == 100/(2*r)){
        g.drawString("sig,z",543,485);
        }
         //--------------------------------------------------------------------------------------
        xt = Math.cos(2*alpha/57.3);  yt = Math.sin(2*alpha/57.3);          //agulha (seno) (cosseno)        
        g.setColor(green);           //tau agulha (x+x' * k)
        // Green vertical from the axis at that position to tauxz*sign(Q)*k, so its end lies on the
        // circle: the end's offset from the centre is ((sigmax + sigmaz)/2, tauxz), of length r.
        // Negative Q puts it above the axis.
        g.drawLine((int)(640-x*k+sigmax*k),425,(int)(640-x*k+sigmax*k),
        (int)(425+tauxz*Math.abs(Q)/Q*k));       		    
        if(k == 100/(2*r)){
        g.drawString("tau",543,497);
        }
        g.setColor(Color.black);            //Mittelpunktsysmbol an der tauxz-Spitze
        // The S0 label is pushed right by 15 and down by 30 when the point lies right of or below
        // the centre, moving it off the circle.
        x1 = 638-x*k+sigmax*k;     if(x1>640){x1 = x1+15;}
        x2 = 423+tauxz*Math.abs(Q)/Q*k;    if(x2>425){x2 = x2+30;}
        g.drawOval((int)(638-x*k+sigmax*k),(int)(423+tauxz*Math.abs(Q)/Q*k),4,4);
        if(k == 100/(2*r)){
        g.drawString("S0",(int)(x1-10),(int)(x2-10));
        }                                  
	
        //schwarze d-Drähte
        //d (seno) ; d' (cosseno) relacao = tauxz*Math.abs(Q)/Q(f+/f-)/(um Mittelpunkt + hypotenuse-seno)
        xx = Math.cos(Math.atan(tauxz*Math.abs(Q)/Q/(r-x+sigmax)));      //sin2phi ; cos2phi aus arctan+
        // r - x + sigmax equals r + (sigmax + sigmaz)/2, the horizontal distance from the left end
        // of the circle to the stress point, so the first line leaves the left end toward that
        // point. 2r minus it is the distance to the right end, and the second line leaves the
        // right end toward the same point.
        zz = Math.sin(Math.atan(tauxz*Math.abs(Q)/Q/(r-x+sigmax)));               //maxd(stets gleich 100 Pixel)
        kk = 1/Math.sqrt(xx*xx*k*k+2*zz*zz*k*k)*100;   //Winkelfunktion = 1
        xx = xx*kk;   zz = zz*kk;
        g.drawLine((int)(640-r*k),425,(int)(xx*k+640-r*k),(int)(zz*k+425));	         
	xx = Math.cos(Math.atan(tauxz*Math.abs(Q)/Q/(2*r-(r-x+sigmax))));               //maxd(stets gleich 100 Pixel)
        zz = Math.sin(Math.atan(tauxz*Math.abs(Q)/Q/(2*r-(r-x+sigmax))));
        kk = 1/Math.sqrt(xx*xx*k*k+2*zz*zz*k*k)*100;   //Winkelfunktion = 1
        xx = xx*kk;   zz = zz*kk;
        g.drawLine((int)(640+r*k),425,(int)(-xx*k+640+r*k),(int)(zz*k+425));	 
    }//-----------------------------------------------------------------------------    
        g.dispose();
    }
          
      public void Neu(){
      checkbox_nx.setState(true);                   checkbox_ea.setState(false);
      checkbox_za.setState(true);                   checkbox_dr.setState(false);
      checkbox_fs.setState(false);                 checkbox_sx.setState(false);   
      checkbox_sz.setState(false);                  checkbox_tz.setState(false);
      checkbox_al.setState(false);                  checkbox_be.setState(true); 
      // Puts the checkboxes back to their constructor defaults and the arrow offsets back to the
      // values paint assumes, and N and sz to the values of Nx and zweiachsig, then repaints. LV and
      // LVW keep their current values, as the text fields keep their text.
      checkbox_ms.setState(false);    N = -20;    sz = 1;    posx = 0;     b1x = 0;       b1y = 0;    
      b2x = 0;    b2y = 0;    b2ym = 20;    b4x = 0;    b4y = 10;    b4yy = 10;   schieber.setValue(0); 
      // repaint runs paint, which draws only the static picture, so spectra, the direction field
      // and the element disappear as well.
      repaint(); 
      }
      /**
       * Shows the prebuilt help frame at a fixed screen position; later calls bring back the same
       * frame with its text already loaded.
       */
      public void Hilfe(){
      
      hilfefenster.setSize(400,445);
      hilfefenster.setLocation(300,100);
      hilfefenster.setVisible(true);
      }       
    }
    /**
     * Undecorated frame with a read-only text area and a Schließen button under it, placed with a
     * null layout; the text is loaded once in the constructor.
     */
    class Hilfe_Fenster_Applet3 extends JFrame{   // Hilfsfenster
       Button schliessen; Button laden; TextArea textfeld; int x; int y;
      
        public Hilfe_Fenster_Applet3(){
          setDefaultLookAndFeelDecorated(false);
                setUndecorated(true);
            schliessen = new Button("Schließen"); textfeld = new TextArea();
                setResizable(false);
            textfeld.setEditable(false); setLayout(null);           
            schliessen.setBounds(165,375,70,20);
            textfeld.setBounds(3,3,397,372);   textfeld.setEditable(false);
            textfeld.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            add(schliessen);  add(textfeld);  Laden();  
        }
//--------------------------------------------------------------------------------------------------------
        public boolean handleEvent(Event e1){
           switch(e1.id){ 
               case Event.ACTION_EVENT:
                   if(e1.target == schliessen){dispose();}
           }
            return false;
        }
 //--------------------------------------------------------------------------------------------------------       
        public void Laden(){
        // Builds the whole help text as one string with embedded line breaks; the text area shows
        // it as it is, and the text is not rebuilt afterwards.
        String a = "Erklärung der Komponenten \n  \n\n  \n"+
        
        "Menü:\n"+
        " * Neu: Durch das Anklicken von Neu werden alle benutzten \n    Variablen Null gesetzt und das Applet neu gezeichnet.  \n \n"+
        " * Hilfe: Durch das Anklicken von Hilfe startet der Browser ein\n   neues Fenster. In diesem Fenster wird dann eine kurze Hilfe\n   angezeigt. \n \n\n"+
        
        "Randbedingungen\n"+
        "  * Nx Ist Nx aktiv, wird eine Normalkraft infolge Px mit \n    berechnet.     Die Schnittgrößen Qz und My werden immer\n    berücksichtigt. \n \n"+
        "  * einachsig Berechnet den einachsigen Spannungszustand. \n \n"+
        "  * zweiachsig Berechnet den zweiachsigen spannungszustand. \n \n \n\n"+
        
        "Geometrie\n\n"+
        
        "  * Längenverhältnis\n      Hier kann man das Verhältnis zwischen Höhe und Länge des \n      Balkens verändern. \n \n"+
        "  * Lastverteilungswinkel\n      Hier kann man den Lastverteilungswinkel ändern.  \n"+
        "      Stahlbeton: a = 45°/30° \n \n \n"+
        
        "Darstellungsform\n\n"+
       
        "  * Doppeltes Richtungsfeld\n      Stellt im Raster angeordnette und je nach der Größe des\n      Verdrehungswinkels a verdrehte Fadenkreuze. Dabei ist immer\n      ein Faden rot und einer blau, damit die Anordnung der Haupt-\n      druckspannung bzw. Hauptzugspannung dargestellt werden kann\n      (rot = Zug; blau = Druck). \n \n"+
        "  * Farbspektrum \n      - sigma,x: Zeichnet ein Spannungsspektrum infolge\n        Biegespannung sx \n"+ 
        "      - sigma,z: Zeichnet ein Spannungsspektrum infolge\n        Druckspannung sz \n"+
        "      - tau,xz: Zeichnet ein Spannungsspektrum infolge\n        Schubspannung txz \n"+
        "      - alpha: Zeichnet ein Verdrhungsspektrum infolge der\n        berechnetten Hauptspannungen. \n \n \n \n\n"+
        
       "Statisches System \n"+
       "  * Das statische System ist ein beidseitig gelenkig gelagerter\n    Einfeldträger mit einer vertikal angreifenden Einzellast und\n    wahlweise mit einer in Trägerlängsachse angreifenden\n    Normalkraft. \n \n\n"+
       
       "Schnittgrößen\n\n"+

       "  * Zur Berechnug der Beanspruchungen werden die Schnittgrößen My,\n    Qz und Nx herangezogen. \n\n\n"+
     
       "Elementdarstellung\n\n"+

       "  * Balkenelement: Das Balkenelement stellt einen aus dem Balken \n    herausgeschnitten gedachten differentiell kleinen Quader dar.\n    Da es sich um ebene Spannungsprobleme handelt, ist dieses nur\n    als Quadrat sichtbar. Verdrehen sich nun infolge der \n    Schubspannungen die Hauptspannungen um den Winkel a, so dreht\n    sich der Quader ebenfalls. Bei der Darstellung werden die\n    Hauptnormalspannungen angezeigt sowie ihre verhältnismäßige\n    Größe. \n \n"+     
         
       "  * Spannungskreis: Der Spannungskreis stellt den nach Moor \n    entwurfenen Spannungskreis da. Man kann kann mit Hilfe der\n    hier gezeigten Darstellung qualitative Vergleiche anstellen.\n    (siehe Moorscher Spannungskreis in einschlägischer Lektüre)\n \n \n \n\n"+
        
        "\nMehr unter: http://www.beispiel.example\n";
        
        textfeld.setText(a);
        }    
    }
}
