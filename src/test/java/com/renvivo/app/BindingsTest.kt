/*
 * Loads every generated binding class from the compiled classes directory, calls each one's static
 * inflate(LayoutInflater), and collects every public, non-static View field that is still null.
 * The inflater comes from a set-up AppCompatActivity, so themed attributes resolve. One assertion
 * at the end lists all the null fields together instead of stopping at the first.
 */
package com.renvivo.app

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Every binding class inflates its layout through the mapper with each of its views found. */
@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    @Test
    fun everyBindingInflatesWithItsViews() {
        val inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
        val bindings = File("target/classes/com/renvivo/app/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
            .map { Class.forName("com.renvivo.app.databinding." + it.removeSuffix(".class")) }
        // Stops an empty or wrong directory from passing the test vacuously; the relative path
        // needs the test to run from the module root.
        assertTrue(bindings.size > 100)
        val missing = bindings.flatMap { cls ->
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
            assertTrue(cls.name, cls.isInstance(binding))
            cls.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
                .map { "${cls.simpleName}.${it.name}" }
        }
        assertEquals(emptyList<String>(), missing)
    }
}
