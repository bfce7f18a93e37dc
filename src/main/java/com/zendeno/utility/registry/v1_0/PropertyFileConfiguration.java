package com.zendeno.utility.registry.v1_0;

import com.zendeno.utility.assert_.v1_0.Assertion;
import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Classes;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.PropertyFormatConfiguration;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * This class is a version of property file properties.
 * It loads on first access and when the save() method is called,
 * it writes the properties into a property file.
 */

public class PropertyFileConfiguration extends PropertyFormatConfiguration {

    // Context Class

    private static final Class CLASS = PropertyFileConfiguration.class;

    // Data Members

    protected File propFile;
    /**
     * Stays false while the file is missing, so the first lookup after the file appears still
     * loads it.
     */
    private   boolean      hasLoaded;
    protected Properties   properties;

    /**
     * Creates Configuration from .property file.
     *
     * @param   contextClass        the Context Class
     * @param   propertyFile        the property File info
     */
    public PropertyFileConfiguration(Class contextClass, File propertyFile) {
        super(contextClass, null);

        Assertion.require(propertyFile != null);

        properties = new Properties();
        this.propFile = propertyFile;
        hasLoaded = false;
    }

    /**
     * Returns the Object that refers to the requested key.
     *
     * @param   key             the Unique Key
     * @return  target          the Object that refers to the requested key
     */
    protected Object __getObject(Class cls, String key) {
        if (propFile.exists()) {
            if (hasLoaded == false) {
                load();
            }

            // Keys of the owner class are stored bare; others get a prefix. E.g. key "size" from
            // class a.B becomes "a.B.size".
            String fullKey = (cls == ownerClass) ? key : cls.getName() + "." + key;
            return properties.getProperty(fullKey);
        }
        else {
            return null;
        }
    }

    /**
     * Indicates the Key and associated Object into the saved area.
     *
     * @param   key             the Unique key
     * @param   obj             the Object that refers to the requested key
     */
    protected boolean _setObject(Class cls, String key, Object obj) {
        // Property files hold text only, so values must already be Strings.
        Assertion.require(obj instanceof String);

        String fullKey = (cls == ownerClass) ? key : cls.getName() + "." + key;

        // The file is read before the first set, so its other keys are saved with this value and
        // a later lookup does not load the old value over it.
        if (propFile.exists() && hasLoaded == false) {
            load();
        }
        properties.setProperty(fullKey, (String)obj);

        // Only a set on a missing file writes to disk. Later sets stay in memory until save() is
        // called.
        if (propFile.exists() == false) {
            if (this.ensurePropertyFileExists()) {
                this.save();
            }
        }

        return true;
    }

    protected boolean ensurePropertyFileExists() {
        if (propFile.exists()) {
            return true;
        }

        // A path with no parent directory, such as a bare relative name, is never created and
        // yields false.
        File parentDir = propFile.getParentFile();
        if (parentDir!=null) {
            return RegistryConfigurationLoader.ensureDirectoryExists(parentDir) &&
                   RegistryConfigurationLoader.ensureFileExists(propFile);
        }
        return false;
    }

    /**
     * Reads from a .properties file
     */
    public void load() {
        if (propFile.exists() == false) {
            return;
        }

        try {
            InputStream propStream = new BufferedInputStream(new FileInputStream(propFile));
            try {
                properties.load(propStream);
            } finally {
                propStream.close();
            }
            hasLoaded = true;

            Debug.out(CLASS).println("Succeeded to load properties.");
        } catch (IOException e) {
            // Marked loaded even on failure, so lookups do not retry. An explicit load() call
            // still does.
            hasLoaded = true;
            Debug.out(CLASS).println("Failed to load properties.");
        }
    }

    /**
     * Saves the properties into the property file
     */
    public void save() {
        // While there are no properties nothing is written and no file is created.
        if (properties.isEmpty()) {
            Assertion.doNothing();
            return;
        }

        if (ensurePropertyFileExists() == false) {
            Debug.out(CLASS).println("Failed to ensure the propFile exists.");
            return;
        }

        try {
            OutputStream propStream = new BufferedOutputStream(new FileOutputStream(propFile));
            String className = Classes.getClassName(ownerClass);
            String comment = "#  \n" +
                             "#  " + className + "_Resource.properties \n" +
                             "#  \n" +
                             "#  \n" +
                             "#  Sample Maker\n" +
                             "#  support@vendor.example\n"
                             ;

            // Overwrites the whole file with the in-memory set. Errors are only logged, never
            // thrown.
            properties.store(propStream, comment);
            propStream.close();

            Debug.out(CLASS).println("Succeeded to save properties.");
        } catch (IOException e) {
            Debug.out(CLASS).println("Failure while saving properties: ")
                .begin()
                .println(e.getMessage())
                .end();
        }
    }

    /**
     * Sets the parent Configuration.
     *
     * @param   parent          the super Object configuration
     */
    public void setParent(Configuration parent) {
        this.parent = parent;
    }

}
