/*
 * Unpacks every AAR under target/aars, copies main classes into target/classes and test-only
 * classes into target/test-classes, and rewrites each library's res folder. It then runs aapt over
 * the app's and libraries' resource folders, producing resources.ap_, the app R class and an R.txt
 * symbol table. That table supplies the IDs for one R class per library package, so library code
 * compiles against the app's final IDs. Marker files (.aars-unpacked, .done, the generated ids
 * file and the unshaded jar itself) let a rerun skip finished work. The static project and target
 * paths must be set by main before any helper that resolves against target runs.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Build step run by maven-antrun before compiling: unpacks the AAR libraries, links the
 * resources with Debian's aapt, writes the R classes and un-shades the synthetic-import plugin.
 * Arguments: project directory, framework-res.apk.
 */
public class Prepare {
    static final String JETIFY_RULES = String.join("\n",
            "rule android.support.annotation.** androidx.annotation.@1",
            "rule android.support.v4.view.ViewPager* androidx.viewpager.widget.ViewPager@1",
            "rule android.support.v4.view.** androidx.core.view.@1",
            "rule android.support.v4.widget.NestedScrollView* androidx.core.widget.NestedScrollView@1",
            "rule android.support.v4.widget.** androidx.core.widget.@1",
            "rule android.support.v4.content.** androidx.core.content.@1",
            "rule android.support.v7.widget.RecyclerView* androidx.recyclerview.widget.RecyclerView@1",
            "rule android.support.design.widget.AppBarLayout* com.google.android.material.appbar.AppBarLayout@1",
            "rule android.support.design.widget.CoordinatorLayout* androidx.coordinatorlayout.widget.CoordinatorLayout@1");

    /**
     * Absolute project directory from the first argument; every output path is derived from it.
     */
    static Path project;
    /**
     * project/target, read by unpackAar as well as main, so main assigns it before the first
     * unpackAar call.
     */
    static Path target;

    public static void main(String[] args) throws Exception {
        project = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        target = project.resolve("target");
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // Sorted file-name order (see listFiles) keeps resource folders and classes in the same
        // order on each run.
        List<Path> mainAars = listAars(target.resolve("aars/main"));
        // File names of main AARs, used below to keep a test AAR that duplicates a main one out of
        // test-classes.
        Set<String> mainNames = mainAars.stream().map(p -> p.getFileName().toString()).collect(Collectors.toSet());
        List<Path> resDirs = new ArrayList<>();
        // Groups library R.txt files by manifest package; the TreeMap sorts output, and two AARs
        // sharing one package merge into a single R class.
        Map<String, List<Path>> libraryRTxt = new TreeMap<>();
        // When the marker exists the classes were copied on an earlier run; AARs are still
        // unpacked because their res folders and R.txt files feed every aapt run.
        boolean unpacked = Files.exists(classes.resolve(".aars-unpacked"));
        for (Path aar : mainAars) {
            Path dir = unpackAar(aar);
            if (!unpacked) {
                Path classesJar = dir.resolve("classes.jar");
                // Only AARs whose file name starts with refresh- are rewritten with JETIFY_RULES;
                // the renamed jar then replaces classes.jar as the source of classes.
                if (aar.getFileName().toString().startsWith("refresh-")) {
                    Path rules = target.resolve("aar/jetify.rules");
                    Files.write(rules, JETIFY_RULES.getBytes(StandardCharsets.UTF_8));
                    Path jetified = dir.resolve("classes-jetified.jar");
                    new org.pantsbuild.jarjar.Main().process(rules.toFile(), classesJar.toFile(), jetified.toFile());
                    classesJar = jetified;
                }
                unzipClasses(classesJar, classes, false);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    for (Path jar : listFiles(libs, ".jar")) {
                        unzipClasses(jar, classes, false);
                    }
                }
            }
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                // Rewrites the library's XML in place before it is passed to aapt with -S.
                fixValues(res);
                resDirs.add(res);
            }
            Path rTxt = dir.resolve("R.txt");
            // An empty or absent R.txt means the library declares no resources, so no R class is
            // generated for it.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                libraryRTxt.computeIfAbsent(manifestPackage(dir.resolve("AndroidManifest.xml")), k -> new ArrayList<>()).add(rTxt);
            }
        }
        if (!unpacked) {
            for (Path aar : listAars(target.resolve("aars/test"))) {
                if (!mainNames.contains(aar.getFileName().toString())) {
                    unzipClasses(unpackAar(aar).resolve("classes.jar"), testClasses, true);
                }
            }
            // Written only after main and test classes are all copied, so a failed run repeats the
            // copy next time.
            Files.write(classes.resolve(".aars-unpacked"), new byte[0]);
        }

        Path rDir = target.resolve("generated-sources/r");
        Path aaptDir = target.resolve("aapt");
        Files.createDirectories(rDir);
        Files.createDirectories(aaptDir);
        // -m writes R.java into package folders under -J; --auto-add-overlay lets later -S folders
        // add resources the first lacks. aapt gives the first -S folder priority on a clash, so
        // src/main/res overrides library resources of the same name.
        List<String> aapt = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", project.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", project.resolve("src/main/res").toString()));
        for (Path res : resDirs) {
            aapt.add("-S");
            aapt.add(res.toString());
        }
        // -I links against framework-res.apk for android: references; --output-text-symbols writes
        // the R.txt read back below.
        aapt.addAll(List.of("-I", frameworkRes, "-J", rDir.toString(), "-F", aaptDir.resolve("resources.ap_").toString(),
                "--output-text-symbols", aaptDir.toString()));
        // inheritIO sends aapt's messages to the build output; any non-zero exit stops the build.
        Process process = new ProcessBuilder(aapt).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // IDs come from the app's R.txt because only the final link assigns them; library R.txt
        // files only say which names each library needs.
        Map<String, String> appSymbols = readSymbols(aaptDir.resolve("R.txt"));
        for (Map.Entry<String, List<Path>> library : libraryRTxt.entrySet()) {
            writeLibraryR(library.getKey(), library.getValue(), appSymbols, rDir);
        }

        Path plugins = target.resolve("plugins");
        Path unshaded = plugins.resolve("kotlin-android-extensions-unshaded.jar");
        // The jar's existence is the marker: jarjar renames org.jetbrains.kotlin.com.intellij
        // packages to com.intellij once, writing a new jar beside the original.
        if (!Files.exists(unshaded)) {
            Path rules = plugins.resolve("unshade.rules");
            Files.write(rules, "rule org.jetbrains.kotlin.com.intellij.** com.intellij.@1\n".getBytes(StandardCharsets.UTF_8));
            new org.pantsbuild.jarjar.Main().process(rules.toFile(),
                    plugins.resolve("kotlin-android-extensions.jar").toFile(), unshaded.toFile());
        }
    }

    static List<Path> listAars(Path dir) throws IOException {
        // A missing folder yields an empty list instead of failing in Files.list.
        return Files.isDirectory(dir) ? listFiles(dir, ".aar") : new ArrayList<>();
    }

    static List<Path> listFiles(Path dir, String suffix) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.filter(p -> p.toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static Path unpackAar(Path aar) throws IOException {
        String name = aar.getFileName().toString();
        // Strips the four-character .aar suffix: lib-1.0.aar unpacks into target/aar/lib-1.0.
        Path dir = target.resolve("aar").resolve(name.substring(0, name.length() - 4));
        // .done is written only after the whole archive is extracted, so an interrupted unzip is
        // redone.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(aar, dir, entry -> true);
            Files.write(dir.resolve(".done"), new byte[0]);
        }
        return dir;
    }

    static void unzipClasses(Path jar, Path into, boolean dropKotlinModules) throws IOException {
        // A missing jar is skipped, since an AAR need not contain classes.jar or libs jars.
        if (Files.exists(jar)) {
            // dropKotlinModules true, used for test AAR classes, also leaves out .kotlin_module
            // files.
            unzip(jar, into, entry -> !entry.equals("META-INF/MANIFEST.MF")
                    && !(dropKotlinModules && entry.endsWith(".kotlin_module")));
        }
    }

    interface EntryFilter {
        boolean accept(String name);
    }

    static void unzip(Path zip, Path into, EntryFilter filter) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // normalize folds any .. segments so the startsWith test below skips entries, such
                // as ../x, whose path leaves into.
                Path out = into.resolve(entry.getName()).normalize();
                // Directory entries are skipped; folders are made from each file's parent instead,
                // which also covers archives that list no directory entries.
                if (entry.isDirectory() || !out.startsWith(into) || !filter.accept(entry.getName())) {
                    continue;
                }
                Files.createDirectories(out.getParent());
                try (InputStream in = file.getInputStream(entry)) {
                    // REPLACE_EXISTING lets a later archive overwrite a class copied from an
                    // earlier one.
                    Files.copy(in, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites a library's resources into a form that aapt v1 accepts. */
    static void fixValues(Path res) throws IOException {
        Path idsFile = res.resolve("values/zz_prepare_ids.xml");
        // The generated ids file doubles as a done marker, so a res folder already rewritten is
        // left alone.
        if (Files.exists(idsFile)) {
            return;
        }
        // <id name="x"/> in a values file becomes <item type="id" name="x"/>; only this
        // self-closing form is matched.
        Pattern idTag = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
        Pattern styleable = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>");
        Pattern attrTag = Pattern.compile("<attr\\s[^>]*>");
        // Matches an id item with type before or after name; only one of the two groups is set,
        // which the loop below checks.
        Pattern declaredId = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");
        // Collects names created with @+id/ in any XML file, layouts included.
        Pattern newId = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");
        Set<String> declared = new TreeSet<>();
        Set<String> used = new TreeSet<>();
        List<Path> xmlFiles;
        try (Stream<Path> files = Files.walk(res)) {
            xmlFiles = files.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path xml : xmlFiles) {
            String text = new String(Files.readAllBytes(xml), StandardCharsets.UTF_8);
            // Only files in values or values-* folders get the text rewrites.
            if (xml.getParent().getFileName().toString().startsWith("values")) {
                String fixed = idTag.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                Matcher m = styleable.matcher(fixed);
                StringBuffer sb = new StringBuffer();
                while (m.find()) {
                    Matcher a = attrTag.matcher(m.group());
                    StringBuffer block = new StringBuffer();
                    // Inside a declare-styleable block, format is removed from attrs whose name
                    // starts with android:; other attrs keep their text. Each tag is quoted so a $
                    // or \ in it is copied literally.
                    while (a.find()) {
                        String tag = a.group();
                        a.appendReplacement(block, Matcher.quoteReplacement(
                                tag.contains("name=\"android:") ? tag.replaceAll("\\s+format=\"[^\"]*\"", "") : tag));
                    }
                    a.appendTail(block);
                    m.appendReplacement(sb, Matcher.quoteReplacement(block.toString()));
                }
                m.appendTail(sb);
                fixed = sb.toString();
                Matcher d = declaredId.matcher(fixed);
                while (d.find()) {
                    declared.add(d.group(1) != null ? d.group(1) : d.group(2));
                }
                // A file is rewritten only when something changed.
                if (!fixed.equals(text)) {
                    Files.write(xml, fixed.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Scans the original text, so ids referenced in values files also count as used.
            Matcher u = newId.matcher(text);
            while (u.find()) {
                used.add(u.group(1));
            }
        }
        // Example: a layout using @+id/title with no id item named title in any values file leaves
        // title in used, and the generated file gains <item type="id" name="title"/>. The file is
        // written even when it lists no ids.
        used.removeAll(declared);
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : used) {
            ids.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
        }
        ids.append("</resources>\n");
        Files.createDirectories(idsFile.getParent());
        Files.write(idsFile, ids.toString().getBytes(StandardCharsets.UTF_8));
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the manifest text; a manifest without one stops the
        // build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IllegalStateException("no package in " + manifest);
        }
        return m.group(1);
    }

    /** Maps "type name" to "javaType|value" for each line of an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // A line such as int id title 0x7f0a0001 gives key id title and value int|0x7f0a0001;
            // limit 4 keeps an int[] value like { 0x1, 0x2 } whole. Shorter lines are skipped; a
            // repeated key keeps its first position and last value.
            String[] parts = line.trim().split(" ", 4);
            if (parts.length == 4) {
                symbols.put(parts[1] + " " + parts[2], parts[0] + "|" + parts[3]);
            }
        }
        return symbols;
    }

    static void writeLibraryR(String pkg, List<Path> rTxts, Map<String, String> app, Path rDir) throws IOException {
        // TreeMap orders nested classes by type; LinkedHashSet drops names repeated across R.txt
        // files of the same package.
        Map<String, Set<String>> byType = new TreeMap<>();
        for (Path rTxt : rTxts) {
            for (String key : readSymbols(rTxt).keySet()) {
                // Names absent from the app's table are left out of the library R class.
                if (app.containsKey(key)) {
                    String[] typeName = key.split(" ");
                    byType.computeIfAbsent(typeName[0], k -> new LinkedHashSet<>()).add(typeName[1]);
                }
            }
        }
        StringBuilder src = new StringBuilder("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, Set<String>> type : byType.entrySet()) {
            src.append("    public static final class ").append(type.getKey()).append(" {\n");
            for (String name : type.getValue()) {
                // int|0x7f0a0001 for id title yields public static int title = 0x7f0a0001; an
                // int[] value becomes new int[]{ ... }.
                String[] value = app.get(type.getKey() + " " + name).split("\\|", 2);
                src.append("        public static ").append(value[0]).append(' ').append(name).append(" = ")
                        .append(value[0].equals("int[]") ? "new int[]" + value[1] : value[1]).append(";\n");
            }
            src.append("    }\n");
        }
        src.append("}\n");
        // Written under rDir by package path, so com.foo lands in com/foo/R.java beside the app
        // R.java from aapt.
        Path out = rDir.resolve(pkg.replace('.', File.separatorChar)).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
    }
}
