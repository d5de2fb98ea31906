/*
 * Runs a phone MIDlet that shows a picture slideshow on a canvas and offers a command menu with
 * six text-and-image sections, a Save command that writes the current picture as a PNG file, and
 * an Exit command. startApp first hands a configuration table to VservManager.showAtStart and
 * builds the UI only once VservManager.startMainApp is true. The canvas loads the pictures into
 * the app's image array, and a background thread advances the shared imageIndex every five
 * seconds. Each section handler fills a new Form, and its back command returns to the canvas. The
 * isfirstform flag tells the slideshow thread whether the canvas is on screen. A second thread
 * sends a device identifier to a URL built from an application property.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class BipashaBasu extends MIDlet implements CommandListener
{
	MIDlet midlet;
	/**
	 * Filled by the CanvasKey constructor with nine pictures: slot 0 is the opening picture, and
	 * slots 1 to 8 form the slideshow cycle.
	 */
	Image[] image;
	private CanvasKey Mainform;
    private Command objCandidmomemt;
	private Command save;
	private Command objTrivia;
    private Command objflashback;
    private Command objcontroversy;
	private Command objTakefive;
	private Command objoverview;
	private Command exit;
	private Command back1;
	private Form Overviewform;
	private Form Takefiveform;
	private Form Controversyform;
	private Form Flashbackform;
	private Form CandidMomentform;
	private Form Triviaform;
	Image image1;
	Image image2;
	/**
	 * Index into image of the picture the canvas draws. The key handler and the slideshow thread
	 * both change it, and Save reads it.
	 */
	int imageIndex;
	/**
	 * Picture that saveimagedata encodes. The canvas constructor gives it a default value, and the
	 * Save command replaces it with a copy of the current slide.
	 */
	Image image_download;
	/**
	 * Holds the last save path, and after a failed save also holds the exception text appended
	 * after " ### ".
	 */
	String finalRoot;
	String fileName;
	String heading;
	String text1;
	String text2;
	Key key;
	/**
	 * True only while the canvas is meant to be visible. The section handlers clear it and the
	 * back handlers set it again, so the slideshow thread repaints only the canvas.
	 */
	boolean isfirstform;
	/**
	 * Rebuilt before every VservManager call, so each call gets a fresh table with the start or
	 * end template.
	 */
	static java.util.Hashtable configHashTable;
	/**
	 * Static guard so that repeated startApp calls before VservManager.startMainApp turns true
	 * create only one start-time VservManager.
	 */
	static boolean isStartInstanceRunning = false;
	/**
	 * Builds the end-time configuration with template staticAd_end.txt and calls showAtEnd. The
	 * Exit command builds the same table.
	 */
	protected void destroyMainApp(boolean unconditional) throws MIDletStateChangeException {
	  configHashTable = new java.util.Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdTemplate", "staticAd_end.txt");
		configHashTable.put("showAds","true");
		new VservManager(this, configHashTable).showAtEnd();
	}




     protected void pauseMainApp() { }




	/**
	 * Builds and shows the canvas first, then marks it as the visible screen, then starts the
	 * identifier thread so the network request runs off the UI thread.
	 */
	protected void startMainApp() throws MIDletStateChangeException {
         addtoUI();
		 isfirstform=true;
         Imeithread objImeithread=new Imeithread(this);
		 objImeithread.start();


	}



	/**
	 * Resets the slideshow to the opening picture before constructing the canvas. The canvas
	 * constructor also starts the slideshow thread, so slides begin advancing as soon as this
	 * runs.
	 */
	public void addtoUI(){
	      imageIndex=0;
		Mainform = new CanvasKey(this);
		// Each menu command gets its own priority from 1 to 8, which lets the device order them.
		// The handler matches commands by identity, so these instances must be the ones added
		// below.
		objoverview = new Command("Overview",Command.ITEM,1);
		exit = new Command("Exit", Command.CANCEL, 2);
		objCandidmomemt=new Command("CandidMomemt",Command.ITEM,3);
        objflashback=new Command("Flashback",Command.ITEM,4);
		objcontroversy=new Command("Controversy",Command.ITEM,5);
		objTakefive=new Command("Takefive",Command.ITEM,6);
		objTrivia=new Command("Trivia",Command.ITEM,7);
		save=new Command("Save",Command.ITEM,8);

       Mainform.addCommand(objoverview);
	   Mainform.addCommand(exit);
	   Mainform.addCommand(objCandidmomemt);
	   Mainform.addCommand(objflashback);
	   Mainform.addCommand(objcontroversy);
	   Mainform.addCommand(objTakefive);
	   Mainform.addCommand(save);
		Mainform.addCommand(objTrivia);
      // Every screen in this class uses this object as its listener, and commandAction tells them
      // apart by which displayable sent the command.
      Mainform.setCommandListener(this);
	  Display display = Display.getDisplay (this);
	      display.setCurrent(Mainform);


	}



	/**
	 * Encodes image_download as PNG bytes and writes them to location+name+".png". Every exception
	 * is caught and its text appended to finalRoot, and the method returns false on both the
	 * success and the failure path.
	 */
	private boolean saveimagedata(String location,String name)
	{


  		System.out.println("Imagedownload"+image_download);

		try {


			// One int per pixel. For a 176x208 picture this is 36608 entries.
			int [] argb = new int[image_download.getHeight() * image_download.getWidth() ];

			// Copies the whole picture starting at offset 0. The scan length equals the width, so
			// row r begins at index r*width.
			image_download.getRGB(argb, 0, image_download.getWidth(), 0, 0, image_download.getWidth(), image_download.getHeight());

			byte [] pngData = PNG.toPNG(image_download.getWidth(), image_download.getHeight(), argb);

			System.out.println("LOCATION:"+location +"NAME:"+name +".png");
			System.out.println("H = "+image_download.getHeight()+"  W=  "+image_download.getWidth());
			// A missing or empty location falls back to the first root from FileSystemRegistry. If
			// no roots exist, nextElement throws and the catch below records it.
			if(location==null || location.equals("null") || location.equals(""))
			{


			System.out.println("FILE:"+location );
			Enumeration drives=FileSystemRegistry.listRoots();
			String root=(String)drives.nextElement();
			location="file:///"+root;


			}

			finalRoot=location;
			System.out.println("FINALROOT:"+finalRoot+ "image"+name+"LOCATION:"+location );

			FileConnection m_hFile = (FileConnection) Connector.open(location+name+".png", Connector.READ_WRITE);

			// The target must not exist yet. A name collision makes create throw, and nothing is
			// written.
			m_hFile.create();


			OutputStream os = m_hFile.openOutputStream();
		    os.write(pngData);

			os.close();

			m_hFile.close();

		} catch (Exception e) {
		  	// The error text is appended to whatever finalRoot already holds, which is the path
		  	// set above or the one the Save command set.
		  	finalRoot += " ### "+e.toString();
		}
		 return false;

	}

	/**
	 * Dispatches first on which screen sent the command, then on the command. Commands from the
	 * canvas open sections, exit, or save, and back commands from a section form clear that form
	 * and return to the canvas.
	 */
	public void commandAction(Command command, Displayable displayable)
{	Display display;
		// Matches by reference. Each section form is a new instance created when it is opened, so
		// only the current instance is recognised.
		if(displayable==Mainform){

		   // Every section branch follows the same steps: create a Form, set heading and two
		   // texts, make a new back1, load two JAR images, clear isfirstform, then append heading,
		   // image1, text1, image2, text2 in that order and show the form.
		   if(command==objoverview){
	           Overviewform=new  Form("Overview");
              heading="  SCREEN SEDUCTRESS                                                        \n\n";
              text1="\r\n When Bipasha Basu started her career with Ajnabee a decade ago no one really knew from where this dusky beauty had suddenly emerged. While there was no starry lineage to talk about for this Bengali bombshell, no sugar daddy was seen or heard talking about her either. In short, when Bipasha Basu entered the world of films, it was more or \rless unannounced. Yes, regular PR doses about her background detailing her journey as a Supermodel contestant and winner did do the rounds. Of course, at that time it would have seemed like professional hara-kiri for Bipasha to start her career by playing an anti-heroine in Ajnabee (more about that later) but in retrospect one only ends up saying, “Thank God for an unconventional start.”                                                                  \n\n";
              text2="\r\n Bipasha was happy in her ‘grey zone’. This was reflected not only in her earlier choice of films, but also the ones that she did over the years gone by. Results may have been mixed with her ‘layered and ncharacteristic characterization’ not always getting her the desired benefits, case in point being Rudraksh, Chehraa or Shikhar. On the other hand, whenever she played a tormented woman, the audience wasn’t pleased either, as seen in Aetbaar or Aakrosh. She did try to do ‘filler’ movies as well so that she could get a taste of some conventional come-let’s-go-around- the-trees experience. Result - films like Chor Machaye Shor, Ishq Hai Tumse, Nehle Pe Dehla and Barsaat - obviously not the kind that went with her name or suited her territory. Bipasha wasn’t made for such films and such films weren’t made for Bipasha - it was as simple as that.                                            \r\n";
             Overviewform.append(heading);
			 // back1 is replaced on every section open. The back branches compare against this
			 // latest instance, which is the one added to the form now showing.
			 back1= new Command("back",Command.BACK,1);
			 try {


				 // If loading fails, the exception is only printed, and image1 and image2 keep the
				 // values from an earlier section or stay null.
				 image1= Image.createImage("/over4.jpg");
				 image2= Image.createImage("/over12.jpg");



             } catch (IOException e) {

				 e.printStackTrace();
             }
               // Clearing the flag stops the slideshow thread from repainting the hidden canvas.
               // The thread still advances imageIndex.
               isfirstform=false;
              Overviewform.addCommand(back1);
		       Overviewform.setCommandListener(this);
		      Overviewform.append(image1);
		       Overviewform.append(text1);
		      Overviewform.append(image2);
              Overviewform.append(text2);
              display = Display.getDisplay (this);
            display.setCurrent(Overviewform);

		  }
		   else if(command==objTakefive){
             Takefiveform=new  Form("TAKEFIVE");
              heading="   BIPASHA BASU PICKS FIVE OF HER\n     MOST MEMORABLE CHARACTERS                                                        \n\n";
              text1="\r\n 1.  AJNABEE(2001)\n\r\n Director: Abbas-Mustan\n\r\n“When I started shooting the film, there was no burning ambition inside me to be an actor, forget about me starting with negative or positive  role. I never thought of getting stereotyped as an actor. For me, any character that has an edge to it excites me. That’s the reason why I started with a hatke  role. People who saw Ajnabee said I was better than Kareena Kapoor. I liked Akshay  Kumar’s role more though Bobby Deol was superb in the film, he looked great and acted well. I had no expectations from Ajnabee but I definitely knew that film would do well.                                                      \n\n2.  JISM(2003)\n\r\n Director: Amit Saxena\n\r\n“From day one I knew that this film would be a big hit because the concept was brilliant. I also knew that it was meant only for me I had the guts to take on the role. Jism was a mature love story with a compelling screenplay. So there were bound to be kissing scenes. But I don’t think they were vulgar. The film was different and bold, but director Amit and writer Mahesh Bhatt handled the subject and the scenes beautifully. It was indeed a challenging role but being an actor, you have to be ready to play all kinds of characters and do some risky stuff on screen. John Abraham was definitely a great help and it was easy to do the love scenes with him. The truth is, when I signed the film, I didn’t know how the scenes would have looked. We were both very comfortable while doing those scenes.”\n\n3.  CORPORATE(2006)\n\r\n Director: Madhur Bhandarkar\n\r\n“Corporate was a great experience. Madhur is a very good director and technician. I was happy that a  director who has worked with Konkana Sen Sharma and Tabu had cast me in his film. I portrayed today’s women in  the film. My character Nishigandha was tough, but she was simple and vulnerable like any ordinary girl. The  essence of the character was the balance, which I think came out beautifully in the film. I hope every  career-oriented women will relate to Nishigandha. Corporate got me genuine encouragement. At the first screening of  the film, I had my family and friends watching it. When the film got nearly over, I walked out of the theatre because I’m  a very shy person. When I came back, my friends and family were all clapping. I burst into tears. Women and men connected with  the role. They picked out sequences and described it to me in detail. I’ve never had this kind of experience. Corporate made people have faith in me as an actress. And I thank Madhur Bhandarkar for it.                                       \n\n";
              text2="\r\n 4.  RACE(2008)\n\r\n Director: Abbas-Mustan\n\r\n“Abbas-Mustan are truly the perfect choice when it comes to thrillers in bollywood. They know it has to be a visual delight. So  everything had to be a glamorous and larger than life, and they know how to portray each character. All the characters in Race had grey shades, which was very unique. The screenplay of this film was so beautifully tricked that till the end, no one could gauge what was happening. My character Sonia was associated with two characters played by Akshaye khanna and Saif Ali Khan. I playing a baddie because it’s something that one doesn’t normally get to do, especially for actresses. I think the film was more about human race, what people want in life and how far they will go to achieve what the desire.”\n\n5.  BACHNA AE HASEENO(2008)\n\r\n Director: Siddharth Anand\n\r\n“Once I read the script of this film, I realized this was something that I wanted to do. For a long time, I had not been part of romantic comedy and there was a certain amount of freshness to the script and to the characters-each girl had original characterization and all the girls in the film had something that every girl can relate to. The film had all the ingredients that one looks for when one goes to watch an entertaining film. Ranbir is the nicest actor I’ve ever met; no tantrums at all. He is a star kid but he was not pampered on the sets. It took some time to understand Ranbir because he’s such a good actor; he is great with his expressions, and he listens and communicates with you well. After two-three days of shooting, I got to see the mad and funny side of him. I think a lot of it came out in Bachna Ae Haseeno. He’s a completely adorable person.  In this film, my interaction amongst the actors was only with him and I had a blast all through.” \r\n";
              isfirstform=false;
		       Takefiveform.append(heading);
			   back1= new Command("back",Command.BACK,1);
			   try {


				   image1=Image.createImage("/take2.jpg");
                 image2=Image.createImage("/take3.jpg");


				  }
                catch (IOException e) {

                  e.printStackTrace();
                  }



               Takefiveform.addCommand(back1);
		       Takefiveform.setCommandListener(this);
              Takefiveform.append(image1);
			  Takefiveform.append(text1);
			  Takefiveform.append(image2);
			  Takefiveform.append(text2);
             display = Display.getDisplay (this);
           display.setCurrent(Takefiveform);

		   }
		   else if(command==objcontroversy){
               Controversyform=new  Form("CONTROVERSY ");
              heading="  BOLLYWOOD’S CONTROVERSIAL\n  CAT                                                            \n\n";
			  text1="  Panga With Salman!\r\n\nThey say being in love makes one do anything and everything for the one you love - even the unthinkable and this is exactly what Bipasha did when she took a panga with none other than Salman Khan after her then beau John got his name inked in the superstar’s bad books. Personally, Bipasha didn’t have any issue with Salman. However, their break-up has proved beneficial for both as they are back to being friends with Salman, individually. Bipasha is trying her best to get into the good books of Salman and she is a regular attendee at Sallu and his sister Arpita’s residence during Ganesh festivals too. In fact, the grapevine is abuzz with talks of Ms Basu being a part of Khan’s next film, Sher Khan. Don’t be surprised guys if you see Bipasha playing a double role in No Entry Mein Entry too!                                                                     \n\n";
			  text2="  All The Bombshell’s Men\r\n\nBeing a part of the film industry filled with some of the best-looking men around, attraction is bound to happen. Add to that the sizzling looks of this Bengali bombshell that has made even the best looking men go weak in their knees - case in point Milind Soman, Dino Morea, John Abraham, (rumoured) Shahid Kapoor and now (allegedly) Rana Daggubati and you have a potboiler. But we have to congratulate Bipasha for being audacious enough to admit to her relationships with these handsome hunks. With John however, everyone expected her to tie the knot. But the news of their break-up in early 2011 came as a bolt from the blue. Both went their separate ways and vowed not to even mention each other’s names at any public event or during interviews. Now it seems Bipasha has let bygones be bygones as she is all set to share screen space with Abraham in Race 2. Whether their coming together on screen, albeit only for a few scenes, will refuel their love engine is something only time will tell.\r\n";
              isfirstform=false;
		       Controversyform.append(heading);
			   back1= new Command("back",Command.BACK,1);
              try {


				  image1=Image.createImage("/contro6.jpg");
                  image2=Image.createImage("/contro5.jpg");

           }
         catch (IOException e) {

				e.printStackTrace();
            }


            Controversyform.addCommand(back1);
		    Controversyform.setCommandListener(this);
		     Controversyform.append(image1);
            Controversyform.append(text1);
			 Controversyform.append(image2);
              Controversyform.append(text2);
              display = Display.getDisplay (this);
              display.setCurrent(Controversyform);
		   }
		   else if(command==objflashback){
               Flashbackform=new  Form("FLASHBACK");
              heading="  “IF AKSHAY GETS ALONG WELL\n  WITH ME”                                                         \n\n";
              text1="\r\n A negative role can be quite an albatross around your neck. Are the producers coming in essentially with only negative roles? You do run the risk of being slotted as a vamp. When I started Ajnabee I didn’t have any burning ambition to be an actress. So, I didn’t have this negative-positive role thing in my head. I didn’t think about getting stereotyped. Luckily for me the offers that are coming in have been varied. I personally don’t differentiate between negative and positive. As long as the character is strong and leaves its mark and has an edge to it, it excites me.                                        \n\n";
             text2="\r\n You mentioned that you weren’t very keen on a career in the movies. Surprising, since most models see it as the only way to a vertical growth. I don’t know about other models, but it was not the next step for me. Movies just happened to me by chance. It first happened when JP (Dutta) offered me a film (Aakhri Mughal which was touted to be Abhishek Bachchan’s debut, later shelved to make way for Refugee). Then Vijay Galani offered me a film. When it started, I was kind of pulled into it. It wasn’t a dream for me. In fact, I wasn’t even formally trained for it. During the course of the movie I realised that I enjoyed acting. It was my calling.                                               \r\n";

             isfirstform=false;
			  Flashbackform.append(heading);
              back1= new Command("back",Command.BACK,1);
              try {


				   image1=Image.createImage("/flash7.jpg");
                image2=Image.createImage("/flash1.jpg");

             }
          catch (IOException e) {


               e.printStackTrace();
                }

              Flashbackform.addCommand(back1);
		     Flashbackform.setCommandListener(this);
             Flashbackform.append(image1);
              Flashbackform.append(text1);
              Flashbackform.append(image2);
           Flashbackform.append(text2);
             display = Display.getDisplay (this);
             display.setCurrent(Flashbackform);


		   }
		   else if(command==objCandidmomemt){
               CandidMomentform=new  Form("CANDIDMOMENT");
            heading="  AA DEKHEN ZARA                                                           \n\n";
            text1="\r\nThere is nothing about Bipasha Basu that you can ignore, especially the manner in which she carries herself, no matter what she wears. Bips puts the spotlight on a dress when she wears it. This Bengali bombshell makes fashion look good. Hell, she makes a flop film, bad role and ghastly costume look good with her smoldering looks and God-given sex appeal! This, the smart Bong knows and so does not hesitate to accentuate her oomph and natural beauty at every given opportunity. It is another thing that she is also blessed with an irreverent confidence that puts her way ahead of her peers when it comes to being in the limelight. We can’t help but fall in love with her every time she wears her short dresses, flowing gowns, eggy pants, easy casual wear or her figure-hugging chic togs.                                                    \n\n";
        text2="\r\n While exposing for the camera was one factor that distinguished Bipasha from the rest, the very fact that she wore the robe of an anti-heroine with effortless ease was what added to the ‘mystery’ factor. Really, with Bipasha on screen, you never know on whose side she is and that is what adds to her dynamism on and off screen. ‘Will she come, turn around and give you a kiss? or would that kiss turn out to be the kiss of death?’ - Femme fatale was perhaps a phrase coined for her and Bipasha has continued to make sure that she lives up to that crown bestowed upon her.";
             isfirstform=false;
			  CandidMomentform.append(heading);
			   back1= new Command("back",Command.BACK,1);

           try
		    {
				image1=Image.createImage("/can8.jpg");
               image2=Image.createImage("/can11.jpg");

          }
			catch (IOException e) {

               e.printStackTrace();
              }


             CandidMomentform.addCommand(back1);
		      CandidMomentform.setCommandListener(this);
              CandidMomentform.append(image1);
              CandidMomentform.append(text1);
			   CandidMomentform.append(image2);
			  CandidMomentform.append(text2);
             display = Display.getDisplay (this);
          display.setCurrent(CandidMomentform);


		   }
		    else if(command==objTrivia){
                Triviaform=new  Form("TRIVIA");
           heading="  5 THINGS YOU DIDN'T KNOW\n   ABOUT BIPASHA BASU                                                                   \n ";
          text1="\n\n 1. Before becoming an actress, Bipasha wanted to be a doctor\n\n2. She loves listening to Indian classical music, Strings and Atif Aslam.\n\n3. Her favorite holiday destination is Paris.\n ";
          text2=" \n4. She loves home made Bengali dishes, Thai and Chinese cuisineShe was basketball player during her school days.\n\n5. She loves playing basketball and soccer.\n";
		  try {
			  image1=Image.createImage("/trivia9.jpg");
              image2=Image.createImage("/trivia10.jpg");
       }
		catch (IOException e) {

         e.printStackTrace();
       }


         isfirstform=false;
	      Triviaform.append(heading);
          back1= new Command("back",Command.BACK,1);
         Triviaform.addCommand(back1);
		  Triviaform.setCommandListener(this);
           Triviaform.append(image1);
            Triviaform.append(text1);
          Triviaform.append(image2);
          Triviaform.append(text2);
            display = Display.getDisplay (this);
           display.setCurrent(Triviaform);


		   }
		   else if(command==exit){
               // Same end-time sequence as destroyMainApp. It calls showAtEnd but does not call
               // notifyDestroyed here.
               configHashTable = new java.util.Hashtable();
			   configHashTable.put("staticAdOnlyOnFailure", "false");
			   configHashTable.put("zoneId", "YOUR_ZONE_ID");
			   configHashTable.put("viewMandatory", "true");
			   configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
               configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			   configHashTable.put("staticAdPosition", "0");
			   configHashTable.put("staticAdTemplate", "staticAd_end.txt");
		     	configHashTable.put("showAds","true");
			   new VservManager(this, configHashTable).showAtEnd();
		   }
			  else if(command==save){
			  try
				{

				  // Makes an immutable copy of the slide currently on the canvas, so later slide
				  // changes do not affect what is saved.
				  image_download=Image.createImage(image[imageIndex]);

				   System.out.println("DOWNLOAD_IMAGE"+image_download);

                  // Fetching the first root throws if the device lists none, which sends control
                  // to the catch below. The value is then replaced by the photos directory
                  // property.
                  String path=FileSystemRegistry.listRoots().nextElement().toString();


                  // If this property is absent, path becomes null and saveimagedata falls back to
                  // the first file system root.
                  path=System.getProperty("fileconn.dir.photos");
                  Random rnd=new Random();
                  finalRoot=path;
                  // The file name is the absolute value of a random int, for example 12345, which
                  // becomes 12345.png.
                  fileName=""+Math.abs(rnd.nextInt());
                  // The boolean result is ignored. Failure shows up only as exception text in
                  // finalRoot.
                  saveimagedata(path,fileName);
                  System.out.println("saveImage"+image_download);
			    }
			   catch(Exception e)
			   {

                     e.printStackTrace();
			    }

			  }

		}
       else if(displayable==Overviewform){

           // Each back branch clears its form, sets isfirstform so the slideshow repaints again,
           // and shows the existing canvas. The form is rebuilt from scratch the next time its
           // section opens.
           if(command==back1){
                Overviewform.deleteAll();
				isfirstform = true;
			    display = Display.getDisplay (this);
			    display.setCurrent(Mainform);
			}
        }
	   else if(displayable==Takefiveform){
           if(command==back1){
			   Takefiveform.deleteAll();
			   isfirstform = true;
			   display = Display.getDisplay (this);
               display.setCurrent(Mainform);
			  }
		}
	   else if(displayable==Controversyform){
		    if(command==back1){
			   isfirstform = true;
			   Controversyform.deleteAll();
			   display = Display.getDisplay (this);
			   display.setCurrent(Mainform);
		   }
		}
	   else if(displayable==Flashbackform){
		    if(command==back1){
			   isfirstform = true;
			   Flashbackform.deleteAll();
			   display = Display.getDisplay (this);
			   display.setCurrent(Mainform);
		}
	}
	   else if(displayable==CandidMomentform){
		   if(command==back1){
			   isfirstform = true;
			   CandidMomentform.deleteAll();
			   display = Display.getDisplay (this);
			   display.setCurrent(Mainform);
		    }
		}
	   else if(displayable==Triviaform){
		    if(command==back1){
			   isfirstform = true;
			   Triviaform.deleteAll();
			   display = Display.getDisplay(this);
			   display.setCurrent(Mainform);
		    }
		}
}







	/**
	 * Does nothing until VservManager reports startMainApp, and pauseMainApp itself is empty.
	 */
	protected void pauseApp()
    {
		if (!VservManager.startMainApp) {
            return;
        }
        pauseMainApp();
	}



	/**
	 * Forwards to destroyMainApp, which runs the end-time VservManager sequence.
	 */
	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
		destroyMainApp(unconditional);
	}

	public BipashaBasu()
	{
		constructorMainApp();
	}

	/**
	 * Puts the fields in their starting state before startApp runs. isfirstform stays false until
	 * startMainApp sets it.
	 */
	public void constructorMainApp()
	{


		imageIndex = 0;
		finalRoot = "";
		fileName = "";
		isfirstform = false;
    }





	/**
	 * Has two phases. While VservManager.startMainApp is false, it runs the start-time
	 * VservManager sequence at most once. Once the flag is true, it builds the UI only if the
	 * canvas does not exist yet, so a resume after a pause does not rebuild it.
	 */
	protected void startApp() throws MIDletStateChangeException
	{
		if (VservManager.startMainApp) {
			if (Mainform == null) this.startMainApp();
			return;
       }
        // Prevents a second start-time VservManager when startApp is called again before
        // startMainApp becomes true.
        if (isStartInstanceRunning) return;
		isStartInstanceRunning = true;
		configHashTable = new java.util.Hashtable();
		configHashTable.put("staticAdOnlyOnFailure", "false");
		configHashTable.put("staticAdTemplate", "staticAd_start.txt");
		configHashTable.put("zoneId", "YOUR_ZONE_ID");
		configHashTable.put("viewMandatory", "true");
		configHashTable.put("staticAdPosition", "0");
		configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
		configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		configHashTable.put("showAds", "true");
		new VservManager(this, configHashTable).showAtStart();
	}




/**
 * Full-screen canvas that draws app.image[app.imageIndex], moves through slides with the left and
 * right keys, and owns the timer thread that advances them.
 */
static class CanvasKey extends Canvas {
 final BipashaBasu app;

 public CanvasKey(BipashaBasu bipashaBasu) {
 app=bipashaBasu;
  // Starts on slot 0 so the first frame is the opening picture. The slide functions never return
  // to slot 0.
  bipashaBasu.imageIndex=0;

		try {

			// All nine slots are filled inside one try. If one resource fails, the slots after it
			// stay null, and paint would then draw a null image.
			bipashaBasu.image=new Image[9];
			bipashaBasu.image[0] =  Image.createImage("/splash.jpg");
			bipashaBasu.image[1] =  Image.createImage("/b1.jpg");
			bipashaBasu.image[2] =  Image.createImage("/b2.jpg");
			bipashaBasu.image[3] =  Image.createImage("/b3.jpg");
			bipashaBasu.image[4] =  Image.createImage("/b4.jpg");
			bipashaBasu.image[5] =  Image.createImage("/b5.jpg");
			bipashaBasu.image[6] =  Image.createImage("/b6.jpg");
			bipashaBasu.image[7] =  Image.createImage("/b7.jpg");
			bipashaBasu.image[8] =  Image.createImage("/b8.jpg");
			// Default picture for saveimagedata, replaced by the Save command before each save.
			bipashaBasu.image_download=Image.createImage("/b8.jpg");

      } catch (Exception e) {
            System.out.println("exception is here "+e);
       }
        // Started from the constructor, so the five-second slide timer runs for the life of the
        // canvas.
        Threadimage objThreadimage=new Threadimage(this);
		objThreadimage.start();

	}


/**
 * Fills the whole canvas white first, so a picture smaller than the screen leaves a white border
 * instead of stale pixels.
 */
public void paint(Graphics g)
{


		g.setColor(0xffffff);
		g.fillRect(0, 0, this.getWidth(), this.getHeight());
		// Draws the current slide anchored at the top-left corner without scaling. A picture
		// larger than the screen is clipped.
		g.drawImage(app.image[app.imageIndex], 0, 0, g.TOP|g.LEFT);
}

      /**
       * Maps the key to a game action so both arrow keys and device-specific equivalents work. It
       * repaints after every key, even keys that change nothing.
       */
      protected void keyPressed(int keyCode)
	  {

			     int gameAction=getGameAction(keyCode);
				 switch(gameAction)
				 {
					 case Canvas.LEFT :
					 setbackimages();
					 break;
					 case Canvas.RIGHT :
					 setimages();
					 break;
					 default :
					 break;
				 }
				 repaint();
	 }

	/**
	 * Moves forward through slots 1 to 8 and wraps from 8 to 1. Starting on slot 0, the first step
	 * goes to 1, and 3 goes to 4.
	 */
	public void setimages()
	{
		if(app.imageIndex==8)
		{
			app.imageIndex=1;
		}
      	else
		{
     	   app.imageIndex++;
		}

	}

	/**
	 * Moves backward and wraps to 8 from both 1 and 0. For example 5 goes to 4, and the opening
	 * picture at 0 jumps to 8.
	 */
	public void setbackimages()
	{
     	if(app.imageIndex<=1)
		{
     	   app.imageIndex=8;

		}
		else
		{
			app.imageIndex--;
		}

	}
 /**
  * Repaints only while the canvas is the visible screen, so the timer does not redraw behind a
  * section form.
  */
 public  void repaintimage()
{
	if(app.isfirstform==true)
	{
	repaint();
}
}








// Advances the slideshow every five seconds.
public static class Threadimage extends Thread
{
	/**
	 * The canvas whose slide index this thread advances and whose repaint it requests.
	 */
	final CanvasKey canvas;

    public Threadimage(CanvasKey canvasKey) {
    canvas=canvasKey;
	  }


	/**
	 * Loops for as long as the MIDlet runs: it waits five seconds, requests a repaint, then
	 * advances the slide. An interrupted sleep is printed and the cycle continues at once.
	 */
	public void run()
	{
		while (true)
		{
		  try
		  {
		 	Thread.sleep(5000);
		  }
		  catch(Exception e)
		   {
		       e.printStackTrace();
		    }
		  // repaint only queues a paint request, so the frame drawn may already show the index
		  // advanced on the next line. This runs on this thread while key presses change the same
		  // index on the UI thread.
		  canvas.repaintimage();
	     canvas.setimages();
       }
     }
    }

}




/**
 * Sends the device identifier once to a counting URL. It runs on its own thread so the blocking
 * HTTP call does not hold up startup.
 */
static class Imeithread extends Thread
{
	final BipashaBasu app;

    public Imeithread(BipashaBasu bipashaBasu) {
        app=bipashaBasu;
	}

	public void run()
	{

		// Never null. If no property yields a value, getIMEI returns its fixed fallback string.
		String imei=getIMEI();

		try
		{
		 // The base comes from the "UserCount-URL" application property. If that property is
		 // missing, the URL begins with "null", the open fails, and getDataFromUrl returns null.
		 String userCountUrl = app.getAppProperty("UserCount-URL")+"/ApplicationUserCount/setUserDetails?uniqueId="+imei+"&platformId=4&applicationId=YOUR_APP_ID";

      getDataFromUrl(userCountUrl);

		}
    catch(Exception e)
	{
	  }

	}

	/**
	 * Tries a series of vendor-specific system properties in a fixed order and keeps the first
	 * value that is neither null, "null", nor empty.
	 */
	public String getIMEI()
	{
		String out = "";
		try
		{
			out = System.getProperty("com.imei");

			// Each later lookup runs only while the result is still missing, so the first usable
			// property wins.
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("phone.imei");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.nokia.IMEI") ;
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.nokia.mid.imei");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.sonyericsson.imei");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("IMEI");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.motorola.IMEI");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.samsung.imei");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("com.siemens.imei");
			}
			if (out == null || out.equals("null") || out.equals(""))
			{
				out = System.getProperty("imei");
			}
		}
		catch (Exception e)
		{
			// A SecurityException or other exception from a property lookup ends the search with
			// whatever value was found so far.
			return out == null ? "111111111111111" : out;
		}
		return out == null ? "111111111111111" : out;

	}


 /**
  * Performs a GET and returns the body with each byte turned into one char, so multi-byte text is
  * not decoded. Failures when opening the connection or its stream return null, and a status other
  * than 200 throws IOException.
  */
 public String getDataFromUrl(String url) throws IOException
    {
        StringBuffer buffer=new StringBuffer();
        InputStream is = null;
        HttpConnection conn = null;
         long len = 0;
         int ch=0;
         System.out.println("making http conn ="+conn);
         System.out.println("url is="+url);
         try
         {
             // A failed open is ignored, so conn stays null. The stream request below then throws,
             // and the method returns null.
             conn = (HttpConnection) Connector.open(url);
         }
         catch(Exception e)
         {
         }
         try
         {
             is = conn.openInputStream();
         }
         catch (Exception e)
         {
             // Covers both a failed open and a failed stream request.
             return null;
         }
         // A length of -1 means the server sent no content length, which selects the read-to-end
         // loop below.
         len = conn.getLength();
         // Reading the response code happens after the stream is already open. A non-200 status
         // throws here, so the caller's catch swallows it.
         int rc = conn.getResponseCode();
         if (rc != HttpConnection.HTTP_OK)
         {
             throw new IOException("HTTP response code: "+ rc);
         }
         // With a known length, for example 42, it makes exactly 42 read calls. If the stream ends
         // early, the remaining calls append nothing.
         if(len!=-1)
         {
              for(int i=0;i<len;i++)
             {
                 if((ch = is.read()) != -1)
                 {
                     buffer.append((char) ch);
                 }
             }
         }
         else
         {
             // Without a length, it reads until read returns -1. The available() result stored in
             // len is not used afterwards.
             while ((ch = is.read()) != -1)
             {
                 len=is.available();
                 buffer.append((char) ch);
             }
         }
         // Closing happens only on the success path. The early return and the throw above leave
         // these open.
         is.close();
         conn.close();
         System.out.println("response is="+buffer.toString());
         return buffer.toString();
     }
}

}
