package com.zendeno.utility.registry.v1_0;

import com.zendeno.utility.debug.v2_0.Debug;
import com.zendeno.utility.oneliner.v2_0.Classes;
import com.zendeno.utility.resource.v2_0.Configuration;
import com.zendeno.utility.resource.v2_0.DefaultConfigurationLoader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * A ConfigurationLoader that keeps writable configurations as property files below a registry root directory.
 */
public class RegistryConfigurationLoader extends DefaultConfigurationLoader {

    // Context Class

    private static final Class CLASS = RegistryConfigurationLoader.class;

    /**
     * If this is set to null, getConfiguration() method returns read-only Configuration from .jar-file
     */
    protected File rootDirectory;

    /**
     * A Map for holding writable resource objects which should be saved into the file
     */
    protected Map configCache;

    /**
     * Constructs a ConfigurationLoader.
     *
     *
     * @param   rootDirectory          the root dir
     */
    public RegistryConfigurationLoader(File rootDirectory) {
        // rootDirectory is neither checked nor created here; null gives read-only mode.
        configCache = new HashMap();

        this.rootDirectory = rootDirectory;
    }

    /**
     * Creates a RegistryConfigurationLoader with a base directory and a relative path to the root-directory of the registry.
     *
     *
     * @param   baseDirectory          the base directory
     * @param   relativeRootDirPath     the relative directory path
     */
    public RegistryConfigurationLoader(File baseDirectory,String relativeRootDirPath) {
        configCache = new HashMap();

        Debug.out(CLASS).println("< new(" +
                                 "  baseDirectory: " + baseDirectory.getAbsolutePath() +
                                 " relativeRootDirPath: " + relativeRootDirPath +
                                 " ) >")
                        .begin();
        this.init(baseDirectory,relativeRootDirPath);
        Debug.out(CLASS).end().println("</ new() >");
    }

    /**
     * Creates a RegistryConfigurationLoader with a path relative to the user home that refers to the root-directory of the registry.
     *
     *
     * @param   relativeRootDirPath     the relative directory path
     */
    public RegistryConfigurationLoader(String relativeRootDirPath) {
        configCache = new HashMap();

        Debug.out(CLASS).println("< new(" +
                                 " relativeRootDirPath: " + relativeRootDirPath +
                                 " ) >")
                        .begin();

        // Without a readable user.home the loader falls back to read-only configurations.
        File baseDirectory = RegistryConfigurationLoader.getUserHomeDirectory();
        if (baseDirectory == null) {
            Debug.out(CLASS).println("Failed to create the root directory of registry.").end().println("</ new() >");
            this.rootDirectory = null;
            return;
        }

        this.init(baseDirectory,relativeRootDirPath);

        Debug.out(CLASS).end().println("</ new() >");
    }

    /**
     * Creates the directory if the specified directory doesn't exist.
     *
     * @param   directory           the directory to operate
     * @return  the status whether the directory exists
     */
    public static boolean ensureDirectoryExists(File directory) {
        String directoryPath = directory.getAbsolutePath();
        Debug.out(CLASS).println("< ensureDirectoryExists( " +
                                 "directory: " + directoryPath +
                                 " ) >")
                        .begin();

        // exists() is also true for a plain file. In that case this returns true without creating
        // anything.
        if (directory.exists() == false) {
            Debug.out(CLASS).println("directory doesn't exists: " + directoryPath)
                            .println("Creating the directory... ");

            boolean success = false;
            try {
                // mkdirs creates missing parents too. A false result or a SecurityException counts
                // as failure.
                success = directory.mkdirs();
            } catch (SecurityException e) {
                success = false;
            }

            if (success == false) {
                Debug.out(CLASS).println("Failed to create the directory: " + directoryPath)
                                .end()
                                .println("</ ensureDirectoryExists(): false >");
                return false;
            }
        }

        Debug.out(CLASS).println("Succeeded to create the directory: " + directoryPath)
                        .end()
                        .println("</ ensureDirectoryExists(): true >");

        return true;
    }

    /**
     * Creates the file if the specified file doesn't exist.
     *
     * @param   file the file to operate
     * @return  the status whether the file exists
     */
    public static boolean ensureFileExists(File file) {
        String filePath = file.getAbsolutePath();
        Debug.out(CLASS).println("< ensureFileExists( " +
                                 "file: " + filePath +
                                 " ) >")
                        .begin();

        if (file.exists() == false) {
            Debug.out(CLASS).println("file doesn't exists: " + filePath)
                            .println("Creating new file: " + filePath);

            boolean success = false;
            try {
                // The parent directory must already exist, so callers create it first.
                // createNewFile returning false, e.g. because the file appeared in between, counts
                // as failure.
                success = file.createNewFile();
            } catch (IOException e) {
                success = false;
            } catch (SecurityException e) {
                success = false;
            }

            if (success == false) {
                Debug.out(CLASS).println("Failed to create a new file: " + filePath)
                                .end()
                                .println("</ ensureFileExists(): false >");
                return false;
            }
        }

        Debug.out(CLASS).println("Succeeded to create a new file: " + filePath)
                        .end()
                        .println("</ ensureFileExists(): true >");

        return true;
    }

    /**
     * Returns a writable Configuration from the registry, or a read-only one
     * if there is no registry root directory.
     *
     * @param   ctx the Context Class for the resource
     * @param   locale The Locale for the operation
     */
    public Configuration getConfiguration(Class ctx, Locale locale) {
        // ctx and locale must be non-null, since both are read for this debug line before anything
        // else.
        Debug.out(CLASS).println("< getConfiguration( " +
                                 "Class: " + ctx.getName() + " " +
                                 "Locale: " + locale.getDisplayName() +
                                 " ) >")
                        .begin();

        if (this.rootDirectory != null) { // a writable Configuration returns
            // The cache is keyed by class alone, so a cached configuration gets the jar-side parent
            // of the locale asked for now.
            if (configCache.containsKey(ctx)) {
                Configuration config = (Configuration)configCache.get(ctx);
                config.setParent(super.getConfiguration(ctx, locale));
                Debug.out(CLASS).end().println("</ getConfiguration(): cached >");
                return config;
            }

            Debug.out(CLASS).println("  CLASS: "+ctx);
            Debug.out(CLASS).println("PACKAGE: "+ctx.getPackage());

            String packagePath = this.getPackageName(ctx).replace('.',File.separatorChar);
            String directoryPath = this.rootDirectory.getAbsolutePath() + File.separatorChar + packagePath;
            String className = Classes.getClassName(ctx);
            // Example: with root /home/u/.app and class com.x.Foo, the file is /home/u/.app/com/x/
            // plus the name from Classes.getClassName and ".cfg".
            String filePath = directoryPath + File.separatorChar + className + ".cfg";

            File targetFile = new File(filePath);

            Configuration config = new PropertyFileConfiguration(ctx, targetFile);
            // The jar-side configuration for the same class and locale becomes the parent of the
            // file-backed one.
            Configuration parentConfig = super.getConfiguration(ctx, locale);
            config.setParent(parentConfig);

            // Keeping it here lets repeated calls share one in-memory copy, and lets loadAll and
            // saveAll reach it.
            configCache.put(ctx, config); //For UPDATE.

            Debug.out(CLASS).println("Success. Returns a Configuration from the registry.")
                            .end()
                            .println("</ getConfiguration() >");
            return config;
        }

        // read-only Configuration from .jar-file
        Debug.out(CLASS).println("Failed. Returns read-only Configuration from the jar-file.")
                        .end()
                        .println("</ getConfiguration() >");
        // With no root directory nothing is cached, so loadAll and saveAll have nothing to act on.
        return super.getConfiguration(ctx,locale);
    }

    /**
     * Returns the package name of the class. If there's no package,
     * returns the part of the class name after the last dot.
     *
     * @param   cls         current context Class
     * @return              its own package name of the Class
     */
    protected String getPackageName(Class cls) {
        String packageName = null;

        // getPackage() is null for the default package. "Foo" has no dot, lastIndexOf gives -1,
        // and the whole name "Foo" is used.
        if (cls.getPackage() == null) {
            String className = cls.getName();
            int index = className.lastIndexOf('.');

            packageName = className.substring(index+1);
        } else {
            packageName = cls.getPackage().getName();
        }

        return packageName;
    }

    /**
     * Returns the user.home directory. This method may return null
     * for several reasons:
     *    * If a SecurityException has been occured
     *      during getting user.home property
     *    * If user.home property is null
     *
     * @return File         The user.home directory
     */
    public static File getUserHomeDirectory() {
        Debug.out(CLASS).println("< getUserHomeDirectory() >")
                        .begin()
                        .println("getting user.home property...");

        String userHomePath = null;
        try {
            // A security manager may forbid reading the property; that is treated like an unset
            // property.
            userHomePath = System.getProperty ("user.home");
        } catch (SecurityException sec) {
            userHomePath = null;
        }

        if (userHomePath == null) {
            Debug.out(CLASS).println("Failed. null returns.")
                            .end()
                            .println("</ getUserHomeDirectory(): null >");
            return null;
        }

        // The directory is not checked for existence here.
        File userHomeDirectory = new File(userHomePath);

        Debug.out(CLASS).println("Success. user.home: " + userHomePath)
                        .end()
                        .println("</ getUserHomeDirectory(): File( " + userHomePath + " ) >");

        return userHomeDirectory;
    }

    /**
     * Initializes the RegistryConfigurationLoader. If the necessary directories, do not exist, they are created.
     *
     *
     * @param   baseDirectory          the base directory for relative path
     * @param   relativeRootDirPath     the relative directory path
     */
    protected void init(File baseDirectory, String relativeRootDirPath) {
        Debug.out(CLASS).println("< init( " +
                                 "baseDirectory: " + baseDirectory.getAbsolutePath() + " " +
                                 "relativeRootDirPath: " + relativeRootDirPath +
                                 " ) >")
                        .begin();

        // The relative path is appended as text, e.g. base /home/u and ".app" give /home/u/.app.
        String rootDirectoryPath = baseDirectory.getAbsolutePath() + File.separatorChar + relativeRootDirPath;
        File rootDirectory = new File(rootDirectoryPath);

        if (RegistryConfigurationLoader.ensureDirectoryExists(rootDirectory) == false) {
            Debug.out(CLASS).println("Failed to create the root directory of registry: " + rootDirectoryPath)
                            .end()
                            .println("</ init() >");
            // A failed creation leaves the loader in read-only mode instead of throwing.
            this.rootDirectory = null;
            return;
        }

        Debug.out(CLASS).println("Succeeded to create the root directory of registry.")
                        .end()
                        .println("</ init() >");

        this.rootDirectory = rootDirectory;
    }

    /**
     * Loads all Configurations that are held by this RegistryConfigurationLoader.
     */
    public void loadAll() {
        // Covers only configurations already returned by getConfiguration.
        Iterator ite = this.configCache.values().iterator();
        while (ite.hasNext()) {
            Configuration config = (Configuration)ite.next();
            config.load();
        }
    }

    /**
     * Saves all Configurations that are held by this RegistryConfigurationLoader.
     */
    public void saveAll() {
        Iterator ite = this.configCache.values().iterator();
        while (ite.hasNext()) {
            Configuration config = (Configuration)ite.next();
            // Configurations with no properties write nothing.
            config.save();
        }
    }

}
