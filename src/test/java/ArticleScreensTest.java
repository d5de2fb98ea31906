/*
 * Walks every article command from the main canvas: each must open a form with the expected title
 * and text, image, text, image, text layout, and back must return to the same canvas with the form
 * emptied.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

public class ArticleScreensTest
{
	@Test
	public void eachArticleOpensItsFormAndBackReturnsToTheCanvas() throws Exception
	{
		BipashaBasu app = Host.start(null);
		Canvas canvas = (Canvas) Host.await(app, Canvas.class);
		// Each pair is the command label to choose and the exact title its form must show.
		String[][] articles = { { "Overview", "Overview" }, { "Takefive", "TAKEFIVE" },
				{ "Controversy", "CONTROVERSY " }, { "Flashback", "FLASHBACK" },
				{ "CandidMomemt", "CANDIDMOMENT" }, { "Trivia", "TRIVIA" } };
		for (String[] article : articles)
		{
			Host.choose(app, article[0]);
			Form form = (Form) Host.await(app, Form.class);
			assertEquals(article[1], form.getTitle());
			assertEquals(5, form.size());
			// Items 0, 2 and 4 must be text with more than whitespace.
			for (int i = 0; i < 5; i += 2)
			{
				assertTrue(((StringItem) form.get(i)).getText().trim().length() > 0);
			}
			assertNotNull(((ImageItem) form.get(1)).getImage());
			assertNotNull(((ImageItem) form.get(3)).getImage());
			// isfirstform reads false while an article form is on show and true again after back.
			assertFalse(app.isfirstform);

			Host.choose(app, "back");
			assertSame(canvas, Host.await(app, Canvas.class));
			assertEquals(0, form.size());
			assertTrue(app.isfirstform);
		}
	}
}
