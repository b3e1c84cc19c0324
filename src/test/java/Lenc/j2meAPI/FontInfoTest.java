/*
 * Checks the shared default font, the creation of a bold font, the fallback to the default for an
 * unsupported style and size, and the width estimate.
 */
package Lenc.j2meAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: fonts, their widths, and the shared default. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontInfoTest {

	@Test
	public void createsFontsAndFallsBackToTheDefault() {
		FontInfo normal = FontInfo.getDefault();
		assertNotNull(normal.getTypeface());
		assertEquals(18, normal.getSize());
		FontInfo bold = FontInfo.create(1, 20);
		assertTrue(bold.getTypeface().isBold());
		assertEquals(20, bold.getSize());
		// Style 5 at size 30 gives back the very same default object, not a new font.
		assertSame(normal, FontInfo.create(5, 30));
	}

	@Test
	public void widthIsJudgedByTheFirstCharacter() {
		FontInfo font = FontInfo.getDefault();
		// Each character counts as a fixed width chosen from the first character. "abc" at size 18
		// gives 3 × 9 = 27. A leading CJK character gives 3 × 18 = 54, even though the last
		// character is a narrow 'a'.
		assertEquals(27, font.measureWidth("abc"));
		assertEquals(54, font.measureWidth("汉字a"));
		assertEquals(0, font.measureWidth(""));
	}
}
