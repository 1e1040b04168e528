/*
 * Checks through Robolectric's resources that every generated R id resolves to its own name and
 * loads as its type, and that the splash theme resolves its attributes to the expected resources.
 * The first test walks R's nested classes by reflection, so resources added later are covered with
 * no change here.
 */
package ru.mellanix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.util.TypedValue;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources resources = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyFieldOfRLoadsUnderItsId() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Resource ids are static int fields, so reading them with a null receiver works.
        int id = field.getInt(null);
        assertEquals("ru.mellanix.app:" + type.getSimpleName() + "/" + field.getName(), resources.getResourceName(id));
        // The nested class name is the resource type; any type not listed is loaded as a drawable,
        // which covers drawable and mipmap.
        switch (type.getSimpleName()) {
          case "color": resources.getColor(id, null); break;
          case "integer": resources.getInteger(id); break;
          case "string": resources.getString(id); break;
          case "style": resources.newTheme().applyStyle(id, true); break;
          // Opening and closing the stream only proves the raw file can be opened.
          case "raw": try (InputStream raw = resources.openRawResource(id)) {} break;
          default: assertNotNull(resources.getDrawable(id, null));
        }
      }
    }
    assertEquals("localhost", resources.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, resources.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void themesCarryTheirColoursAndImages() {
    Resources.Theme splash = resources.newTheme();
    splash.applyStyle(R.style.Theme_App_SplashScreen, true);
    assertEquals(R.color.colorPrimary, attribute(splash, android.R.attr.colorPrimary));
    assertEquals(R.color.colorPrimaryDark, attribute(splash, android.R.attr.colorPrimaryDark));
    assertEquals(R.drawable.rn_edit_text_material, attribute(splash, android.R.attr.editTextBackground));
    assertEquals(R.color.splashscreen_background, attribute(splash, android.R.attr.windowSplashScreenBackground));
    assertEquals(R.drawable.splashscreen_logo, attribute(splash, android.R.attr.windowSplashScreenAnimatedIcon));
  }

  private static int attribute(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    // With resolveRefs false, data keeps the referenced resource id itself rather than the colour
    // or drawable it points to.
    theme.resolveAttribute(attr, value, false);
    return value.data;
  }
}
