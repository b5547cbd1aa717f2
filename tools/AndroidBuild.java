/*
 * Unpacks each main AAR and copies the classes of its jars into the build's classes folder,
 * scanning the class bytes for R-class references and keeping each distinct res tree under its
 * manifest package. Test-only AARs are unpacked into test-classes without scanning. A single aapt
 * run then compiles the app's res plus the kept library trees, writes R.java for the app and the
 * referenced library packages, and builds the resource apk. The steps must run in this order: the
 * referenced set is complete only after every main jar is read, and the test config is written
 * only after aapt succeeds.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java tools/AndroidBuild.java BASEDIR BUILDDIR).
 * Maven puts no AAR on a class path, so this unpacks the AARs that the dependency plugin copied:
 * their classes go to classes/ (main AARs) or test-classes/ (test AARs), their res folders go with
 * the app's res through Debian's aapt, which writes R.java for the app and for each library
 * package whose classes use an R class, and the resource apk that Robolectric reads.
 */
public class AndroidBuild {

    private static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Finds the first package attribute in the raw manifest text with a regex instead of parsing
     * the XML.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        File base = new File(args[0]);
        File build = new File(args[1]);
        File classes = new File(build, "classes");
        File testClasses = new File(build, "test-classes");
        File unpacked = new File(build, "aar");

        Map<String, File> resFolders = new LinkedHashMap<>();
        // Holds the SHA-256 hex of every accepted res tree. add returns false for a repeat, so a
        // later identical tree is dropped.
        Set<String> digests = new LinkedHashSet<>();
        Set<String> packages = new TreeSet<>();
        // Boolean.compare orders false before true, so names without the "androidx." prefix come
        // first. List.sort is stable, so the alphabetical order from sorted() holds within each
        // group.
        List<File> aars = sorted(new File(build, "aars/main"));
        // android.support res first, androidx after: the same resources stand in both, once is enough
        aars.sort((a, b) -> Boolean.compare(a.getName().startsWith("androidx."), b.getName().startsWith("androidx.")));
        Set<String> referenced = new LinkedHashSet<>();
        List<String> libraryPackages = new ArrayList<>();
        for (File aar : aars) {
            File dir = new File(unpacked, aar.getName().replace(".aar", ""));
            unzip(Files.readAllBytes(aar.toPath()), dir);
            for (File jar : jars(dir)) {
                unzipClasses(Files.readAllBytes(jar.toPath()), classes, referenced);
            }
            File res = new File(dir, "res");
            File manifest = new File(dir, "AndroidManifest.xml");
            if (!manifest.isFile()) {
                continue;
            }
            Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8));
            if (!m.find()) {
                continue;
            }
            String pkg = m.group(1);
            // The digest is computed only for non-empty res folders. A library whose tree is a
            // duplicate still reaches libraryPackages below, so it can still get an R class.
            if (res.isDirectory() && hasFiles(res) && digests.add(digest(res))) {
                resFolders.put(pkg, res);
            }
            libraryPackages.add(pkg);
        }
        for (String pkg : libraryPackages) {
            // The referenced set holds internal names gathered from all jars, so "androidx.core"
            // becomes "androidx/core/R$". This matches if any library's classes name that R, not
            // only the library's own classes.
            if (referenced.contains(pkg.replace('.', '/') + "/R$")) {
                packages.add(pkg);
            }
        }
        for (File aar : sorted(new File(build, "aars/test"))) {
            // An AAR that is also in aars/main is skipped here, because its classes are already in
            // classes/.
            if (new File(build, "aars/main/" + aar.getName()).isFile()) {
                continue;
            }
            File dir = new File(unpacked, "test/" + aar.getName().replace(".aar", ""));
            unzip(Files.readAllBytes(aar.toPath()), dir);
            for (File jar : jars(dir)) {
                // Passing null turns off R scanning, and no test res is added to the aapt command.
                unzipClasses(Files.readAllBytes(jar.toPath()), testClasses, null);
            }
        }

        File rDir = new File(build, "generated-sources/r");
        rDir.mkdirs();
        File apk = new File(build, "resources.ap_");
        File manifest = new File(base, "src/main/AndroidManifest.xml");
        // -m writes R.java into package subfolders under -J. --auto-add-overlay lets a later -S
        // folder add resources that the earlier ones lack. The app's res is the first -S entry.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.getPath(), "-I", FRAMEWORK, "-J", rDir.getPath(), "-F", apk.getPath(),
                "-S", new File(base, "src/main/res").getPath()));
        for (File res : resFolders.values()) {
            cmd.add("-S");
            cmd.add(res.getPath());
        }
        // The app's R already comes from the -M manifest, so only library packages go to
        // --extra-packages. The TreeSet sorts and deduplicates them, for example
        // "androidx.appcompat:androidx.core".
        packages.remove("co.ixdemex.driverapp");
        if (!packages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to the Maven log. A nonzero exit prints the full command
        // and ends the build with status 1.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }

        // Robolectric's binary resource mode reads this file from the test class path
        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        // Absolute paths keep the file valid whatever working directory the tests run from.
        String text = "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_merged_manifest=" + manifest.getAbsolutePath() + "\n"
                + "android_custom_package=co.ixdemex.driverapp\n";
        Files.write(config.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static List<File> sorted(File dir) {
        List<File> files = new ArrayList<>();
        // listFiles returns null for a missing folder, so a build with no aars/test folder yields
        // an empty list.
        File[] list = dir.listFiles((d, name) -> name.endsWith(".aar"));
        if (list != null) {
            for (File f : list) {
                files.add(f);
            }
        }
        // Natural File order sorts by path, which keeps the unpack order and the -S order the same
        // from run to run.
        files.sort(null);
        return files;
    }

    private static List<File> jars(File dir) {
        List<File> jars = new ArrayList<>();
        File classesJar = new File(dir, "classes.jar");
        if (classesJar.isFile()) {
            jars.add(classesJar);
        }
        // Jars under libs unpack into the same target as classes.jar, so a later entry with the
        // same name overwrites an earlier one.
        File[] libs = new File(dir, "libs").listFiles((d, name) -> name.endsWith(".jar"));
        if (libs != null) {
            for (File f : libs) {
                jars.add(f);
            }
        }
        return jars;
    }

    private static boolean hasFiles(File dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir.toPath())) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Content digest of a res tree, so that byte-identical trees of two artifacts pass once. */
    private static String digest(File dir) throws Exception {
        // Each file's relative path is hashed before its bytes, and files are sorted first. Walk
        // order therefore does not change the result, while the same bytes under a different name
        // do.
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>();
        try (Stream<Path> s = Files.walk(dir.toPath())) {
            s.filter(Files::isRegularFile).forEach(files::add);
        }
        files.sort(null);
        for (Path p : files) {
            md.update(dir.toPath().relativize(p).toString().getBytes(StandardCharsets.UTF_8));
            md.update(Files.readAllBytes(p));
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : md.digest()) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static void unzip(byte[] zip, File target) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (!e.isDirectory()) {
                    write(new File(target, e.getName()), read(in));
                }
            }
        }
    }

    /** Unpacks the .class files of a jar; notes each package whose R class they refer to. */
    private static void unzipClasses(byte[] jar, File target, Set<String> referenced) throws IOException {
        // Class constant pools hold names as modified UTF-8. ISO_8859_1 maps each byte to one
        // char, so ASCII names match; for example "androidx/appcompat/R$styleable" adds
        // "androidx/appcompat/R$".
        Pattern rRef = Pattern.compile("([a-zA-Z0-9_/]+)/R\\$");
        try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(jar))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !e.getName().endsWith(".class")) {
                    continue;
                }
                // read consumes only the current entry, up to its end, before getNextEntry moves
                // on.
                byte[] data = read(in);
                write(new File(target, e.getName()), data);
                if (referenced != null) {
                    Matcher m = rRef.matcher(new String(data, StandardCharsets.ISO_8859_1));
                    while (m.find()) {
                        referenced.add(m.group(1) + "/R$");
                    }
                }
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void write(File file, byte[] data) throws IOException {
        // FileOutputStream truncates an existing file, so a rerun overwrites earlier output
        // instead of appending to it.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }
}
