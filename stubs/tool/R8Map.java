/*
 * The build's R8 name tool: applies stubs/r8map.txt, the mapping from the library names that the
 * app's files use under R8's short names (and invented aliases) back to the real library classes
 * and members. Run by pom.xml with ASM on its class path:
 *
 *   names   DIR             rewrites each short class name in the sources under DIR (target/src, a
 *                           tree of links) to the real class: Java files get the qualified real name,
 *                           Kotlin files an import alias.
 *   decl    OUT             writes the javac view of the mapped classes into OUT: each real class that
 *                           has short members, copied with those members added, and a holder class
 *                           for each name that R8 merged from several classes or outlined; and
 *                           Kotlin's view beside it (kshims/r8k/Shims.kt): the short instance members
 *                           as extensions, each named by its mapping line (r8$LINE); one that takes
 *                           a Continuation last also as a suspend function, which Kotlin calls without it.
 *   (names adds "import r8k.*" to each Kotlin file.)
 *   javac   OUT DECL ROOT.. compiles the Java sources under the roots with DECL ahead of the class path.
 *   rewrite IN OUT [KT]     rewrites the classes that javac wrote to IN onto the real members (renamed
 *                           calls, overrides, getters for field reads, bridges), checks that every
 *                           reference now resolves on the real class path, and writes them to OUT;
 *                           the classes in KT that call r8k/Shims are rewritten the same way, in place.
 *
 * The class path is read from target/classpath.txt, with target/classes ahead of it.
 */

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.MultiANewArrayInsnNode;
import org.objectweb.asm.tree.TypeInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class R8Map {
    public static void main(String[] args) throws Exception {
        Mapping map = Mapping.read(Paths.get("stubs/r8map.txt"));
        switch (args[0]) {
            case "names":
                new Names(map).run(Paths.get(args[1]));
                break;
            case "decl":
                // stubs/java first, alone: the bridges' descriptors give those of the members.
                if (javac(Paths.get(STUBS), Paths.get("target/classes"), List.of("stubs/java")) != 0) {
                    System.exit(1);
                }
                new Decl(map, ClassPath.project(Paths.get(STUBS))).run(Paths.get(args[1]));
                // Kotlin's shims name the bridge classes: give kotlinc, which reads target/classes, a copy.
                copyStubs(Paths.get("target/classes"));
                break;
            case "javac":
                System.exit(javac(Paths.get(args[1]), Paths.get(args[2]), List.of(args).subList(3, args.length)));
                break;
            case "rewrite":
                System.exit(new Rewrite(map, Paths.get(args[1])).run(Paths.get(args[2]), args.length > 3 ? Paths.get(args[3]) : null));
                break;
            default:
                throw new IllegalArgumentException(args[0]);
        }
    }

    /** stubs/java, compiled alone against the real classes by decl. */
    static final String STUBS = "target/stubs-classes";

    static int javac(Path out, Path decl, List<String> roots) throws IOException {
        List<String> files = new ArrayList<>();
        for (String root : roots) {
            Path r = Paths.get(root);
            if (Files.isDirectory(r)) {
                try (Stream<Path> s = Files.walk(r, java.nio.file.FileVisitOption.FOLLOW_LINKS)) {
                    s.filter(p -> p.toString().endsWith(".java")).forEach(p -> files.add(p.toString()));
                }
            }
        }
        deleteTree(out);
        Files.createDirectories(out);
        if (files.isEmpty()) {
            return 0;
        }
        List<String> opts = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "17", "-proc:none",
                "-Xmaxerrs", "100000", "-implicit:none", "-d", out.toString(),
                "-cp", decl + java.io.File.pathSeparator + STUBS + java.io.File.pathSeparator
                        + ClassPath.projectString()));
        opts.addAll(files);
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        return compiler.run(null, System.out, System.err, opts.toArray(new String[0]));
    }

    /** Copies the compiled stubs/java classes into out. */
    static void copyStubs(Path out) throws IOException {
        Path stubs = Paths.get(STUBS);
        if (!Files.isDirectory(stubs)) {
            return;
        }
        try (Stream<Path> s = Files.walk(stubs)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path to = out.resolve(stubs.relativize(f));
                Files.createDirectories(to.getParent());
                Files.copy(f, to, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                for (Path x : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) {
                    Files.delete(x);
                }
            }
        }
    }

    /** One mapped member: NAME DESC of a class's javac view, and what it becomes. */
    static final class Member {
        final String owner; // internal name of the real class (or holder) the member is added to
        final String name;
        String desc; // null until resolved for a rename with no descriptor written
        final boolean field;
        final boolean write; // a field write
        boolean isStatic; // written "static": a static member of a bridge or a holder
        boolean written; // written "static" or under a holder: Kotlin reaches it as r8k.SHORT_NAME
        boolean hiddenReceiver; // its bridge takes the receiver, a class the app cannot reach, as Object
        Set<String> classes = new LinkedHashSet<>(); // the short names of the class line it is under
        String[] insert; // OWNER.NAME [spec,...]: the real static method's arguments, each aN (the
        // member's argument N, the receiver first), _ (zero or null) or iN (the int N)
        String targetDesc; // its descriptor
        String sig; // a field's descriptor with type arguments (List<LX;>), for Kotlin's view
        boolean nullable; // its descriptor ends with ?: Kotlin's view of the field is nullable
        String target; // see Mapping
        final int line;

        Member(String owner, String name, String desc, boolean field, boolean write, String target, int line) {
            this.owner = owner;
            this.name = name;
            this.desc = desc;
            this.field = field;
            this.write = write;
            this.target = target;
            this.line = line;
        }

        String key() {
            return (field ? (write ? "=" : ":") : "") + name + " " + desc;
        }
    }

    /**
     * stubs/r8map.txt. Lines:
     *   class SHORT... = REAL     short names (package.Name, nested as a$b) of the real class REAL
     *   class SHORT... = holder   names of a class R8 merged or outlined: its members below are static
     *   class SHORT... = REAL in FILE,...  SHORT stands for REAL in the files so named alone (R8 merged
     *                             unrelated classes into one, and each file uses one of them)
     *   on REAL                   the member lines below add to REAL (a supertype, or a real class
     *                             that the files call under R8 member names); in REAL's view, as in
     *                             every view of a class without type parameters, Kotlin's function
     *                             and coroutine supertypes are raw
     *   kotlin SHORT = REAL.name  a Kotlin top-level function or property named under a short name
     *                             (in an import, or qualified in code)
     *   (a SHORT in a Kotlin file's own package may be used there unqualified: it is imported)
     *   then, indented, member lines for the class above (its real class, or the holder):
     *   [static] NAME DESC? = TARGET   a method; DESC may be left out when TARGET names one method
     *   [static] :NAME TYPE? = TARGET  a field read; =NAME TYPE = TARGET a field write; in Kotlin's
     *                                  view TYPE may carry a List's element type (Ljava/util/List<LX;>;)
     *                                  and a closing ? (a nullable field)
     *   <init> DESC? = TARGET          a constructor
     *   throws NAME                    NAME (and its short names) may throw checked exceptions in
     *                                  the app's overrides: javac's view declares Throwable
     *   implements REAL                R8 merged a class of the interface REAL into this one:
     *                                  javac's view implements REAL too
     * TARGET is one of:
     *   NAME           a method or field of the same class (a rename; the app's overrides follow)
     *   NAME()         for a field read: a getter of the same class
     *   ~NAME          for a field read or write: the real class's private field NAME, reached by
     *                  reflection (r8.Fields)
     *   NAME-N         the real method lacks the last N arguments, which are dropped
     *   NAME(i,j,...)  an override whose arguments R8 reordered: the app's method keeps its name
     *                  and gets an adapter NAME taking argument i first, then j...
     *   OWNER.NAME     a static method (a bridge in stubs/java, or a real one), taking the receiver
     *                  first for an instance member; for a constructor, a static factory
     *   OWNER.Companion.getX() or OWNER.INSTANCE.getX()  for a field read: an object's getter
     *   OWNER.NAME[(DESC)] [spec,...]  a real method or constructor (<init>) with default arguments
     *                  that R8 dropped or arguments it reordered: a generated adapter passes, for
     *                  each real argument, aN (the member's argument N, receiver first), _ (zero or
     *                  null), iN (the int N) or fNAME (OWNER's static field NAME)
     */
    static final class Mapping {
        final Map<String, String> classes = new LinkedHashMap<>(); // short binary name -> real internal name
        final Map<String, String> kotlinFunctions = new LinkedHashMap<>(); // short -> real fq function
        final Set<String> holders = new LinkedHashSet<>();
        final Map<String, Map<String, String>> fileClasses = new LinkedHashMap<>(); // file -> short -> real
        final Map<String, List<Member>> members = new LinkedHashMap<>(); // owner internal -> members
        final Map<String, Set<String>> throwing = new LinkedHashMap<>(); // owner -> methods the app may
        // override with checked exceptions (Kotlin has none): they throw Throwable in javac's view
        final Map<String, Set<String>> merged = new LinkedHashMap<>(); // owner -> interfaces of the
        // classes R8 merged into it, which its javac view implements too

        static final Pattern INSERT = Pattern.compile("(\\S+)\\s+\\[([\\w,\\s]+)\\]");

        static Mapping read(Path file) throws IOException {
            Mapping m = new Mapping();
            String owner = null;
            List<String> shortsOfLine = List.of();
            int n = 0;
            for (String raw : Files.readAllLines(file)) {
                n++;
                String line = raw.replaceAll("\\s+#.*$", "");
                if (line.isBlank() || line.trim().startsWith("#")) {
                    continue;
                }
                if (line.startsWith("class ")) {
                    String[] parts = line.substring(6).split("\\s+=\\s+");
                    String[] real_in = parts[1].trim().split("\\s+in\\s+");
                    String real = real_in[0];
                    String[] shorts = parts[0].trim().split("\\s+");
                    if (real.equals("holder")) {
                        owner = shorts[0].replace('.', '/');
                        m.holders.add(owner);
                    } else {
                        owner = real.replace('.', '/');
                    }
                    for (String s : shorts) {
                        if (real_in.length == 1) {
                            m.classes.put(s, owner);
                        }
                        for (int i = 1; i < real_in.length; i++) {
                            for (String f : real_in[i].split("\\s*,\\s*")) {
                                m.fileClasses.computeIfAbsent(f, k -> new HashMap<>()).put(s, owner);
                            }
                        }
                    }
                    shortsOfLine = List.of(shorts);
                } else if (line.startsWith("kotlin ")) {
                    String[] parts = line.substring(7).split("\\s+=\\s+");
                    m.kotlinFunctions.put(parts[0].trim(), parts[1].trim());
                } else if (line.trim().startsWith("implements ")) {
                    m.merged.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(line.trim().substring(11).trim().replace('.', '/'));
                } else if (line.trim().startsWith("throws ")) {
                    m.throwing.computeIfAbsent(owner, k -> new LinkedHashSet<>()).add(line.trim().substring(7).trim());
                } else if (line.startsWith("on ")) {
                    owner = line.substring(3).trim().replace('.', '/');
                    m.members.computeIfAbsent(owner, k -> new ArrayList<>()); // in javac's view even without members
                    shortsOfLine = List.of();
                } else {
                    String[] parts = line.trim().split("\\s+=\\s+", 2);
                    boolean isStatic = parts[0].startsWith("static ") || m.holders.contains(owner);
                    String[] lhs = parts[0].replaceFirst("^static\\s+", "").split("\\s+");
                    String name = lhs[0];
                    boolean field = name.startsWith(":") || name.startsWith("=");
                    boolean write = name.startsWith("=");
                    if (field) {
                        name = name.substring(1);
                    }
                    String desc = lhs.length > 1 ? lhs[1] : null;
                    boolean nullable = desc != null && desc.endsWith("?"); // Kotlin's view: a nullable field
                    desc = nullable ? desc.substring(0, desc.length() - 1) : desc;
                    String sig = desc;
                    while (desc != null && desc.contains("<")) {
                        desc = desc.replaceAll("<[^<>]*>", "");
                    }
                    String target = parts[1].trim();
                    Matcher ins = INSERT.matcher(target);
                    String[] insert = null;
                    if (ins.matches()) {
                        target = ins.group(1);
                        insert = ins.group(2).split("\\s*,\\s*");
                    }
                    Member member = new Member(owner, name, desc, field, write, target, n);
                    member.insert = insert;
                    member.sig = sig;
                    member.nullable = nullable;
                    member.classes.addAll(shortsOfLine);
                    member.isStatic = isStatic;
                    member.written = isStatic;
                    m.members.computeIfAbsent(owner, k -> new ArrayList<>()).add(member);
                }
            }
            return m;
        }
    }

    /** The class path: target/classes, then target/classpath.txt; class bytes by internal name. */
    static final class ClassPath {
        final List<Path> dirs = new ArrayList<>();
        final Map<String, ZipFile> jarIndex = new HashMap<>();
        final Map<String, ClassNode> cache = new HashMap<>();

        static String projectString() throws IOException {
            String extra = System.getProperty("r8.extra");
            return (extra != null ? extra + java.io.File.pathSeparator : "") + "target/classes" + java.io.File.pathSeparator
                    + Files.readString(Paths.get("target/classpath.txt")).trim();
        }

        static ClassPath project(Path first) throws IOException {
            ClassPath cp = new ClassPath();
            if (first != null) {
                cp.dirs.add(first);
            }
            for (String e : projectString().split(java.io.File.pathSeparator)) {
                Path p = Paths.get(e);
                if (Files.isDirectory(p)) {
                    cp.dirs.add(p);
                } else if (Files.isRegularFile(p)) {
                    ZipFile zip = new ZipFile(p.toFile());
                    zip.stream().forEach(z -> {
                        if (z.getName().endsWith(".class")) {
                            cp.jarIndex.putIfAbsent(z.getName(), zip);
                        }
                    });
                }
            }
            return cp;
        }

        byte[] bytes(String internal) {
            String file = internal + ".class";
            try {
                if (internal.startsWith("java/") || internal.startsWith("javax/") || internal.startsWith("jdk/")
                        || internal.startsWith("sun/")) {
                    try (InputStream in = ClassLoader.getSystemResourceAsStream(file)) {
                        if (in != null) {
                            return in.readAllBytes();
                        }
                    }
                }
                for (Path d : dirs) {
                    Path p = d.resolve(file);
                    if (Files.isRegularFile(p)) {
                        return Files.readAllBytes(p);
                    }
                }
                ZipFile zip = jarIndex.get(file);
                if (zip != null) {
                    try (InputStream in = zip.getInputStream(zip.getEntry(file))) {
                        return in.readAllBytes();
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return null;
        }

        /** The class's declarations (no code), or null. */
        ClassNode node(String internal) {
            if (cache.containsKey(internal)) {
                return cache.get(internal);
            }
            byte[] b = bytes(internal);
            ClassNode n = null;
            if (b != null) {
                n = new ClassNode();
                new ClassReader(b).accept(n, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
            cache.put(internal, n);
            return n;
        }

        List<String> supers(ClassNode n) {
            List<String> s = new ArrayList<>();
            if (n.superName != null) {
                s.add(n.superName);
            }
            s.addAll(n.interfaces);
            return s;
        }

        /** The class that declares method NAME DESC for a call on OWNER, searching supertypes. */
        String methodOwner(String owner, String name, String desc) {
            return declarer(owner, name, desc, false);
        }

        String fieldOwner(String owner, String name, String desc) {
            return declarer(owner, name, desc, true);
        }

        String declarer(String owner, String name, String desc, boolean field) {
            ClassNode n = node(owner);
            if (n == null) {
                return null;
            }
            boolean here = field ? n.fields.stream().anyMatch(f -> f.name.equals(name) && f.desc.equals(desc))
                    : n.methods.stream().anyMatch(m -> m.name.equals(name) && m.desc.equals(desc));
            if (here) {
                return owner;
            }
            for (String s : supers(n)) {
                String found = declarer(s, name, desc, field);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }

        boolean isSubclass(String c, String ancestor) {
            if (c.equals(ancestor)) {
                return true;
            }
            ClassNode n = node(c);
            if (n == null) {
                return false;
            }
            for (String s : supers(n)) {
                if (isSubclass(s, ancestor)) {
                    return true;
                }
            }
            return false;
        }
    }

    /** Source rewrite of short class names to the real ones. */
    static final class Names {
        final Mapping map;
        final Map<String, String> sourceNames = new HashMap<>(); // short (dotted) -> real source name

        /** A constructor that the source calls as its static factory: one Java can name. */
        static boolean sourceFactory(Member m) {
            String name = m.target.substring(m.target.lastIndexOf('.') + 1);
            return m.insert == null && name.chars().allMatch(Character::isJavaIdentifierPart);
        }

        final Map<String, String> imported = new HashMap<>(); // simple -> short, in the file at hand
        final Map<String, String> factories = new HashMap<>(); // short (dotted) -> static factory

        Names(Mapping map) {
            this.map = map;
            for (Map.Entry<String, String> e : map.classes.entrySet()) {
                for (Member m : map.members.getOrDefault(e.getValue(), List.of())) {
                    if (m.name.equals("<init>") && m.target.contains(".") && m.classes.contains(e.getKey())
                            && sourceFactory(m)) {
                        factories.put(e.getKey().replace('$', '.'), m.target);
                    }
                }
            }
            for (Map.Entry<String, String> e : map.classes.entrySet()) {
                sourceNames.put(e.getKey().replace('$', '.'), e.getValue().replace('/', '.').replace('$', '.'));
            }
        }

        void run(Path dir) throws IOException {
            List<Path> files;
            try (Stream<Path> s = Files.walk(dir)) {
                files = s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt"))
                        .collect(Collectors.toList());
            }
            Map<String, String> global = new HashMap<>(sourceNames);
            for (Path p : files) {
                String src = Files.readString(p);
                sourceNames.clear();
                sourceNames.putAll(global);
                map.fileClasses.getOrDefault(p.getFileName().toString(), Map.of()).forEach((k, v) ->
                        sourceNames.put(k.replace('$', '.'), v.replace('/', '.').replace('$', '.')));
                String out = p.toString().endsWith(".kt")
                        ? kotlin(src).replaceFirst("(?m)^(package\\s+[\\w.]+;?)[ \\t]*$", "$1\nimport r8k.*") : java(src);
                if (!out.equals(src)) {
                    Files.delete(p);
                    Files.writeString(p, out);
                }
            }
        }

        static final Pattern IMPORT = Pattern.compile("(?m)^import\\s+([\\w.$]+)\\s*;?[ \\t]*$");

        String kotlin(String src) {
            boolean aliased = false;
            Matcher m = IMPORT.matcher(src);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String name = m.group(1);
                String simple = name.substring(name.lastIndexOf('.') + 1);
                String real = sourceNames.get(name);
                if (real == null) {
                    real = map.kotlinFunctions.get(name);
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(
                        real == null ? m.group() : "import " + real + " as " + simple));
                aliased |= real != null;
            }
            m.appendTail(sb);
            Matcher pkg = Pattern.compile("(?m)^package\\s+([\\w.]+)").matcher(src);
            if (pkg.find()) {
                StringBuilder own = new StringBuilder();
                for (Map.Entry<String, String> e : sourceNames.entrySet()) {
                    String simple = e.getKey().substring(e.getKey().lastIndexOf('.') + 1);
                    if (e.getKey().equals(pkg.group(1) + "." + simple) && Pattern.compile("\\b" + simple + "\\b").matcher(src).find()) {
                        own.append("\nimport ").append(e.getValue()).append(" as ").append(simple);
                    }
                }
                aliased |= own.length() > 0;
                // The short names may stand for the libraries' internal classes, as R8 saw them.
                String suppress = aliased && !src.contains("@file:Suppress") ? "@file:Suppress(\"INVISIBLE_REFERENCE\", \"INVISIBLE_MEMBER\", \"EXPOSED_PROPERTY_TYPE\", \"EXPOSED_FUNCTION_RETURN_TYPE\", \"EXPOSED_PARAMETER_TYPE\")\n" : "";
                sb.replace(0, sb.length(), sb.toString().replaceFirst("(?m)^(package\\s+[\\w.]+;?)[ \\t]*$", suppress + "$1" + own));
            }
            return code(statics(sb.toString()), new HashMap<>());
        }

        Pattern statics;

        /** SHORT.NAME of a static short member in Kotlin: the top-level shim r8k.SHORT_NAME. */
        String statics(String src) {
            if (statics == null) {
                List<String> refs = new ArrayList<>();
                for (List<Member> ms : map.members.values()) {
                    for (Member mb : ms) {
                        if (mb.written && !mb.name.equals("<init>") && mb.name.matches("[A-Za-z_]\\w*")) {
                            mb.classes.forEach(c -> refs.add(Pattern.quote(c.replace('$', '.') + "." + mb.name)));
                        }
                    }
                }
                refs.sort((a, b) -> b.length() - a.length());
                statics = Pattern.compile("(?<![\\w.])(" + String.join("|", new LinkedHashSet<>(refs)) + ")(?!\\w)");
            }
            Matcher m = statics.matcher(src);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(sb, "r8k." + m.group(1).replaceAll("\\\\[QE]", "").replace('.', '_').replace('$', '_'));
            }
            m.appendTail(sb);
            return sb.toString();
        }

        String java(String src) {
            // Short names imported by simple name: the import goes, the simple name is qualified.
            Map<String, String> simple = new HashMap<>();
            imported.clear();
            Matcher m = IMPORT.matcher(src);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String real = sourceNames.get(m.group(1));
                if (real != null) {
                    simple.put(m.group(1).substring(m.group(1).lastIndexOf('.') + 1), real);
                    imported.put(m.group(1).substring(m.group(1).lastIndexOf('.') + 1), m.group(1));
                    m.appendReplacement(sb, "");
                } else {
                    m.appendReplacement(sb, Matcher.quoteReplacement(m.group()));
                }
            }
            m.appendTail(sb);
            return code(sb.toString(), simple);
        }

        /** Qualified short names (and SIMPLE ones, imported) in code, strings and comments left alone. */
        String code(String src, Map<String, String> simple) {
            StringBuilder out = new StringBuilder(src.length() + 256);
            int i = 0;
            int n = src.length();
            boolean inImport = false;
            int lastWordAt = -1; // where the output holds a "new" just before this token
            char lastCode = ' '; // the last character of code before i, comments left out
            while (i < n) {
                char c = src.charAt(i);
                char before = lastCode;
                if (!Character.isWhitespace(c) && !src.startsWith("//", i) && !src.startsWith("/*", i)) {
                    lastCode = Character.isJavaIdentifierPart(c) ? 'a' : c;
                }
                if (c == '/' && i + 1 < n && src.charAt(i + 1) == '/') {
                    int e = src.indexOf('\n', i);
                    e = e < 0 ? n : e;
                    out.append(src, i, e);
                    i = e;
                } else if (c == '/' && i + 1 < n && src.charAt(i + 1) == '*') {
                    int e = src.indexOf("*/", i + 2);
                    e = e < 0 ? n : e + 2;
                    out.append(src, i, e);
                    i = e;
                } else if (c == '"' || c == '\'') {
                    int e = i + 1;
                    if (c == '"' && src.startsWith("\"\"\"", i)) {
                        e = src.indexOf("\"\"\"", i + 3) + 3;
                    } else {
                        while (e < n && src.charAt(e) != c) {
                            e += src.charAt(e) == '\\' ? 2 : 1;
                        }
                        e++;
                    }
                    out.append(src, i, e);
                    i = e;
                } else if (Character.isDigit(c)) {
                    int e = i;
                    while (e < n && (Character.isLetterOrDigit(src.charAt(e)) || src.charAt(e) == '_'
                            || src.charAt(e) == '.')) {
                        e++;
                    }
                    out.append(src, i, e);
                    i = e;
                } else if (Character.isJavaIdentifierStart(c)) {
                    int e = i;
                    while (e < n && (Character.isJavaIdentifierPart(src.charAt(e)) || src.charAt(e) == '.'
                            && e + 1 < n && Character.isJavaIdentifierStart(src.charAt(e + 1)))) {
                        e++;
                    }
                    String chain = src.substring(i, e);
                    boolean qualified = before == '.';
                    String word = chain.indexOf('.') < 0 ? chain : chain.substring(0, chain.indexOf('.'));
                    if (word.equals("package") || word.equals("import")) {
                        inImport = true;
                    }
                    String replaced = qualified || inImport ? chain : replaceChain(chain, simple);
                    String factory = lastWordAt >= 0 && !qualified ? factories.get(shortOf(chain)) : null;
                    if (factory != null) {
                        // new SHORT(...) of a mapped constructor: a call of its static factory.
                        out.setLength(lastWordAt);
                        out.append(factory);
                    } else {
                        out.append(replaced);
                    }
                    lastWordAt = chain.equals("new") ? out.length() - chain.length() : -1;
                    i = e;
                } else {
                    if (c == ';' || c == '\n') {
                        inImport = false;
                    }
                    if (!Character.isWhitespace(c)) {
                        lastWordAt = -1;
                    }
                    out.append(c);
                    i++;
                }
            }
            return out.toString();
        }


        /** The short name (dotted) that a chain names, or null. */
        String shortOf(String chain) {
            return sourceNames.containsKey(chain) ? chain : imported.get(chain);
        }

        String replaceChain(String chain, Map<String, String> simple) {
            String[] parts = chain.split("\\.");
            for (int k = Math.min(parts.length, 8); k >= 1; k--) {
                String head = String.join(".", java.util.Arrays.copyOf(parts, k));
                String real = k == 1 ? simple.get(head) : sourceNames.get(head);
                if (real == null && k > 1) {
                    real = map.kotlinFunctions.get(head);
                }
                if (real != null) {
                    return real + chain.substring(head.length());
                }
            }
            return chain;
        }
    }

    /** The javac view of the mapped classes. */
    static final class Decl {
        final Mapping map;
        final ClassPath cp;

        /** The descriptor of the static method that a member goes to. */
        static String bridgeDesc(Member m) {
            if (m.name.equals("<init>")) {
                return Type.getMethodDescriptor(Type.getObjectType(m.owner), Type.getArgumentTypes(m.desc));
            }
            if (m.field) {
                String recv = m.isStatic ? "" : "L" + m.owner + ";";
                return m.write ? "(" + recv + m.desc + ")V" : "(" + recv + ")" + m.desc;
            }
            return m.isStatic ? m.desc : "(L" + (m.hiddenReceiver ? "java/lang/Object" : m.owner) + ";" + m.desc.substring(1);
        }

        /** OWNER/NAME with DESC, or the only method NAME of OWNER (stubs/java compiled, or a real class). */
        MethodNode bridge(String target, String desc) {
            int cut = target.lastIndexOf('.');
            ClassNode n = cp.node(target.substring(0, cut).replace('.', '/'));
            return n == null ? null : find(n, target.substring(cut + 1), desc);
        }

        Decl(Mapping map, ClassPath cp) {
            this.map = map;
            this.cp = cp;
        }

        void run(Path out) throws IOException {
            deleteTree(out);
            Set<String> owners = new TreeSet<>(map.members.keySet());
            owners.addAll(map.classes.values());
            map.fileClasses.values().forEach(c -> owners.addAll(c.values()));
            owners.removeIf(o -> o.startsWith("java/")); // javac takes these from the platform alone
            List<String> errors = new ArrayList<>();
            Set<String> converted = new TreeSet<>();
            Map<String, ClassNode> views = new java.util.LinkedHashMap<>();
            for (String owner : owners) {
                List<Member> members = map.members.getOrDefault(owner, List.of());
                ClassNode n;
                if (map.holders.contains(owner)) {
                    n = new ClassNode();
                    n.version = Opcodes.V1_8;
                    n.access = Opcodes.ACC_PUBLIC | Opcodes.ACC_SUPER;
                    n.name = owner;
                    n.superName = "java/lang/Object";
                } else {
                    n = new ClassNode();
                    byte[] b = cp.bytes(owner);
                    if (b == null) {
                        errors.add("r8map: no class " + owner);
                        continue;
                    }
                    new ClassReader(b).accept(n, ClassReader.SKIP_CODE | ClassReader.SKIP_FRAMES);
                }
                n.access |= Opcodes.ACC_PUBLIC; // a class R8 let the app name: javac may name it too
                n.innerClasses.stream().filter(ic -> map.classes.containsValue(ic.name)) // in outer classes too
                        .forEach(ic -> ic.access = ic.access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED) | Opcodes.ACC_PUBLIC);
                if (n.signature != null && !n.signature.startsWith("<") && n.signature.matches(".*Lkotlin/(jvm/functions/|Function|coroutines/).*")) {
                    // No type parameters: raw function supertypes, so that the app's raw Function2
                    // and this class's Function<Object> (SuspendLambda) can meet in one class.
                    n.signature = null;
                }
                // Private members' type arguments may name type variables javac cannot resolve.
                n.fields.stream().filter(f -> (f.access & Opcodes.ACC_PRIVATE) != 0).forEach(f -> f.signature = null);
                n.methods.stream().filter(mn -> (mn.access & Opcodes.ACC_PRIVATE) != 0).forEach(mn -> mn.signature = null);
                n.interfaces.addAll(map.merged.getOrDefault(owner, Set.of()));
                boolean itf = (n.access & Opcodes.ACC_INTERFACE) != 0;
                members = members.stream().filter(m -> !(m.name.equals("<init>") && m.target.contains(".")
                        && Names.sourceFactory(m)))
                        .collect(Collectors.toList()); // factories: the names step calls them in the source
                if (itf && members.stream().anyMatch(m -> m.field && !isStaticField(n, m) || m.name.equals("<init>"))) {
                    // Interfaces hold no instance fields or constructors: this view is a class.
                    n.access = n.access & ~(Opcodes.ACC_INTERFACE | Opcodes.ACC_ANNOTATION) | Opcodes.ACC_ABSTRACT;
                    n.superName = "java/lang/Object";
                    itf = false;
                    converted.add(owner);
                }
                for (Member m : members) {
                    String err = resolve(n, m);
                    if (err != null) {
                        errors.add("r8map line " + m.line + ": " + err);
                        continue;
                    }
                    add(n, m, itf);
                    shim(n, m);
                }
                if (members.stream().anyMatch(m -> m.name.equals("<init>"))) {
                    n.access &= ~Opcodes.ACC_ABSTRACT;
                }
                Set<String> throwing = new java.util.HashSet<>(map.throwing.getOrDefault(owner, Set.of()));
                for (Member m : members) {
                    if (throwing.contains(m.target)) {
                        throwing.add(m.name);
                    }
                }
                for (MethodNode mn : n.methods) {
                    if (throwing.contains(mn.name)) {
                        mn.exceptions = new ArrayList<>(List.of("java/lang/Throwable"));
                    }
                    // An implementation may use either name: neither is abstract in this view.
                    if ((mn.access & Opcodes.ACC_ABSTRACT) != 0 && !itf) {
                        mn.access &= ~Opcodes.ACC_ABSTRACT;
                    }
                    if ((mn.access & Opcodes.ACC_ABSTRACT) != 0 && itf && hasAlias(members, mn)) {
                        mn.access &= ~Opcodes.ACC_ABSTRACT;
                    }
                    if ((mn.access & (Opcodes.ACC_ABSTRACT | Opcodes.ACC_NATIVE)) == 0) {
                        body(mn);
                    }
                }
                views.put(owner, n);
            }
            for (ClassNode n : views.values()) {
                // A class whose interface became a class in its view extends that view instead
                // (the app's files use none of its superclass's members through it).
                String c = n.interfaces.stream().filter(converted::contains).findFirst().orElse(null);
                if (c != null && (n.access & Opcodes.ACC_INTERFACE) == 0) {
                    n.interfaces.remove(c);
                    n.superName = c;
                    n.signature = null;
                }
                ClassWriter w = new ClassWriter(0);
                n.accept(w);
                Path f = out.resolve(n.name + ".class");
                Files.createDirectories(f.getParent());
                Files.write(f, w.toByteArray());
            }
            Files.createDirectories(out);
            Files.write(out.resolve("converted.txt"), converted);
            Path kt = out.resolveSibling("kshims").resolve("r8k/Shims.kt");
            Files.createDirectories(kt.getParent());
            Files.writeString(kt, "// Kotlin's view of the short members (R8Map decl): calls of these go to the real members\n"
                    + "@file:JvmName(\"Shims\")\n@file:Suppress(\"unused\", \"UNUSED_PARAMETER\", \"INVISIBLE_REFERENCE\", \"INVISIBLE_MEMBER\", \"DEPRECATION_ERROR\", \"OPT_IN_USAGE_ERROR\", \"EXPOSED_RECEIVER_TYPE\", \"EXPOSED_PROPERTY_TYPE\", \"EXPOSED_FUNCTION_RETURN_TYPE\", \"EXPOSED_PARAMETER_TYPE\")\n"
                    + "package r8k\n\n" + String.join("\n", shims) + "\n");
            if (!errors.isEmpty()) {
                errors.forEach(System.err::println);
                System.exit(1);
            }
        }

        final List<String> shims = new ArrayList<>();
        final Set<String> shimKeys = new java.util.HashSet<>();
        final Map<String, String> fieldShims = new HashMap<>(); // owner NAME -> index in shims

        /**
         * Kotlin sees the real classes only: an instance member becomes an extension of the real
         * class in r8k/Shims.kt, named by the member's line (r8$LINE), which the rewrite sends on.
         */
        void shim(ClassNode n, Member m) {
            if (m.written && !m.name.equals("<init>") && m.desc != null && m.name.matches("[A-Za-z_]\\w*")) {
                int k = 0;
                for (String c : m.classes) {
                    declare(c.replace('.', '_').replace('$', '_') + "_" + m.name, m, "r8$" + m.line + "$" + k++);
                }
                return;
            }
            if (m.isStatic || m.name.equals("<init>") || !m.name.matches("[A-Za-z_]\\w*") || m.desc == null
                    || kotlinName(n.name, false) == null) {
                return;
            }
            declare(kotlinName(n.name, false) + "." + m.name, m, "r8$" + m.line);
        }

        /**
         * One shim, with the JVM name JVM: a function or property NAME, an extension where NAME is
         * RECEIVER.MEMBER (an instance member) and top-level where it is SHORT_NAME (a static one).
         */
        void declare(String kname, Member m, String jvm) {
            if (!m.field) {
                Type[] args = Type.getArgumentTypes(m.desc);
                StringBuilder ps = new StringBuilder();
                for (int i = 0; i < args.length; i++) {
                    String t = kotlinType(args[i], false);
                    if (t == null) {
                        return;
                    }
                    ps.append(i > 0 ? ", " : "").append("p").append(i).append(": ").append(t);
                }
                String ret = kotlinType(Type.getReturnType(m.desc), true);
                if (ret != null && shimKeys.add(kname + "(" + ps.toString().replaceAll("p\\d+: ", "") + ")")) {
                    shims.add("@JvmName(\"" + jvm + "\") internal fun " + kname + "(" + ps + "): " + ret
                            + " = throw UnsupportedOperationException()");
                }
                int last = ps.lastIndexOf(", p" + (args.length - 1) + ": ");
                if (args.length > 0 && args[args.length - 1].getDescriptor().equals("Lkotlin/coroutines/Continuation;")
                        && ret != null && ret.equals("Any") && shimKeys.add(kname + " suspend")) {
                    // A suspend member: Kotlin calls it without the continuation, which it passes itself.
                    shims.add("@JvmName(\"" + jvm + "\\$s\") internal suspend fun " + kname + "("
                            + (args.length == 1 ? "" : ps.substring(0, last)) + "): Any? = throw UnsupportedOperationException()");
                }
                return;
            }
            String t = kotlinType(Type.getType(m.desc), true);
            Matcher list = Pattern.compile("Ljava/util/List<(L[\\w/$]+;)>;").matcher(m.sig == null ? "" : m.sig);
            if (t != null && list.matches()) {
                String e = kotlinType(Type.getType(list.group(1)), true);
                t = e == null ? null : "MutableList<" + e + ">";
            }
            t = t != null && m.nullable ? t + "?" : t;
            if (t == null || !shimKeys.add(kname + (m.write ? " =" : " :"))) {
                return;
            }
            String accessor = "    @JvmName(\"" + jvm + "\") " + (m.write ? "set(v)" : "get()") + " = throw UnsupportedOperationException()";
            String at = fieldShims.get(kname);
            if (at == null) {
                fieldShims.put(kname, String.valueOf(shims.size()));
                shims.add((m.write ? "internal var " : "internal val ") + kname + ": " + t + "\n" + accessor
                        + (m.write ? "\n    @JvmName(\"r8$0$" + m.line + "\") get() = throw UnsupportedOperationException()" : ""));
            } else {
                int i = Integer.parseInt(at);
                String head = shims.get(i).replaceFirst("^internal val ", "internal var ").replaceAll("\n    @JvmName\\(\"r8\\$0\\$\\d+\"\\) get\\(\\) = throw UnsupportedOperationException\\(\\)", "");
                shims.set(i, head + "\n" + accessor);
            }
        }

        /** The Kotlin name of a class with its type parameters as stars, or null if Kotlin cannot name it. */
        String kotlinName(String internal, boolean ret) {
            switch (internal) {
                case "java/lang/Object": return "Any";
                case "java/lang/String": return "String";
                case "java/lang/CharSequence": return "CharSequence";
                case "java/lang/Integer": return "Int";
                case "java/lang/Long": return "Long";
                case "java/lang/Boolean": return "Boolean";
                case "java/lang/Float": return "Float";
                case "java/lang/Double": return "Double";
                case "java/lang/Number": return "Number";
                case "java/lang/Throwable": return "Throwable";
                case "java/util/List": return ret ? "MutableList<Any?>" : "List<*>";
                case "java/util/Set": return ret ? "MutableSet<Any?>" : "Set<*>";
                case "java/util/Collection": return ret ? "MutableCollection<Any?>" : "Collection<*>";
                case "java/util/Map": return ret ? "MutableMap<Any?, Any?>" : "Map<*, *>";
                case "java/lang/Iterable": return ret ? "MutableIterable<Any?>" : "Iterable<*>";
                case "java/util/Iterator": return ret ? "MutableIterator<Any?>" : "Iterator<*>";
                default: break;
            }
            java.util.regex.Matcher f = Pattern.compile("kotlin/jvm/functions/Function(\\d+)").matcher(internal);
            if (f.matches()) {
                int k = Integer.parseInt(f.group(1));
                return "Function" + k + "<" + "Nothing, ".repeat(k) + "Any?>";
            }
            ClassNode c = cp.node(internal);
            // A class that a file's own mapping names (class SHORT = REAL in FILE) is named even where it
            // is not public: that file reaches the library's package-private classes R8 merged into it.
            boolean fileScoped = map.fileClasses.values().stream().anyMatch(cs -> cs.containsValue(internal));
            if (c == null || !fileScoped && (c.access & Opcodes.ACC_PUBLIC) == 0 && (c.access & Opcodes.ACC_SYNTHETIC) == 0
                    && c.innerClasses.stream().noneMatch(ic -> ic.name.equals(internal) && (ic.access & Opcodes.ACC_PUBLIC) != 0)
                    || c.invisibleAnnotations != null && false) {
                return null;
            }
            if (c.visibleAnnotations != null) {
                for (var a : c.visibleAnnotations) {
                    if (a.desc.equals("Lkotlin/Metadata;") && a.values != null
                            && a.values.indexOf("k") >= 0 && !Integer.valueOf(1).equals(a.values.get(a.values.indexOf("k") + 1))) {
                        return null; // a file facade or a synthetic class: not a Kotlin type
                    }
                }
            }
            int params = 0;
            if (c.signature != null && c.signature.startsWith("<")) {
                int[] count = {0};
                new org.objectweb.asm.signature.SignatureReader(c.signature).accept(new org.objectweb.asm.signature.SignatureVisitor(Opcodes.ASM9) {
                    @Override
                    public void visitFormalTypeParameter(String name) {
                        count[0]++;
                    }
                });
                params = count[0];
            }
            String name = internal.replace('/', '.').replace('$', '.');
            String stars = params == 0 ? "" : "<" + String.join(", ", java.util.Collections.nCopies(params, "*")) + ">";
            for (var ic : c.innerClasses) {
                if (ic.name.equals(internal) && ic.outerName != null && (ic.access & Opcodes.ACC_STATIC) == 0) {
                    String outer = kotlinName(ic.outerName, ret); // an inner class: the outer's arguments first
                    return outer == null ? null : outer + "." + ic.innerName + stars;
                }
            }
            return name + stars;
        }

        /** A descriptor type in Kotlin: primitives and arrays as Kotlin has them, classes nullable as arguments. */
        String kotlinType(Type t, boolean ret) {
            switch (t.getSort()) {
                case Type.VOID: return "Unit";
                case Type.BOOLEAN: return "Boolean";
                case Type.INT: return "Int";
                case Type.LONG: return "Long";
                case Type.FLOAT: return "Float";
                case Type.DOUBLE: return "Double";
                case Type.BYTE: return "Byte";
                case Type.SHORT: return "Short";
                case Type.CHAR: return "Char";
                case Type.ARRAY:
                    if (t.getDimensions() == 1 && t.getElementType().getSort() != Type.OBJECT) {
                        String e = kotlinType(t.getElementType(), ret);
                        return e == null ? null : e + "Array" + (ret ? "" : "?");
                    }
                    String e = kotlinType(Type.getType(t.getDescriptor().substring(1)), true);
                    return e == null ? null : "Array<" + (ret ? "" : "out ") + e + "?>" + (ret ? "" : "?");
                default:
                    String k = kotlinName(t.getInternalName(), ret);
                    return k == null ? null : ret ? k : k + "?";
            }
        }

        static boolean hasAlias(List<Member> members, MethodNode mn) {
            for (Member m : members) {
                if (!m.field && mn.name.equals(m.target) && mn.desc.equals(m.desc)) {
                    return true;
                }
            }
            return false;
        }

        boolean isStaticField(ClassNode n, Member m) {
            if (m.isStatic || m.target.contains(".")) {
                return m.isStatic;
            }
            if (m.target.endsWith("()")) {
                MethodNode g = find(n, m.target.substring(0, m.target.length() - 2), null);
                return g != null && (g.access & Opcodes.ACC_STATIC) != 0;
            }
            FieldNode f = findField(n, m.target);
            return f != null && (f.access & Opcodes.ACC_STATIC) != 0;
        }

        MethodNode find(ClassNode n, String name, String desc) {
            for (ClassNode c = n; c != null; c = c.superName == null ? null : cp.node(c.superName)) {
                MethodNode only = null;
                int count = 0;
                for (MethodNode m : c.methods) {
                    if (m.name.equals(name) && (desc == null || m.desc.equals(desc))) {
                        only = m;
                        count++;
                    }
                }
                if (count == 1) {
                    return only;
                }
                if (count > 1) {
                    return null;
                }
                for (String i : c.interfaces) {
                    ClassNode in = cp.node(i);
                    if (in != null) {
                        MethodNode f = find(in, name, desc);
                        if (f != null) {
                            return f;
                        }
                    }
                }
            }
            return null;
        }

        FieldNode findField(ClassNode n, String name) {
            for (ClassNode c = n; c != null; c = c.superName == null ? null : cp.node(c.superName)) {
                for (FieldNode f : c.fields) {
                    if (f.name.equals(name)) {
                        return f;
                    }
                }
            }
            return null;
        }

        /** Fills in the descriptor of a member written without one, and checks its target. */
        String resolve(ClassNode n, Member m) {
            if (m.field) {
                if (m.desc == null) {
                    if (m.target.endsWith("()") && !m.target.contains(".")) {
                        MethodNode g = find(n, m.target.substring(0, m.target.length() - 2), null);
                        if (g == null) {
                            return "no single getter " + m.target + " on " + n.name;
                        }
                        m.desc = Type.getReturnType(g.desc).getDescriptor();
                    } else if (!m.target.contains(".")) {
                        FieldNode f = findField(n, m.target.replace("~", ""));
                        if (f == null) {
                            return "no field " + m.target + " on " + n.name;
                        }
                        m.desc = f.desc;
                    } else if (Rewrite.OBJECT.matcher(m.target).matches()) {
                        Matcher o = Rewrite.OBJECT.matcher(m.target);
                        o.matches();
                        String owner = o.group(1).replace('.', '/');
                        ClassNode c = cp.node(o.group(2).equals("Companion") ? owner + "$Companion" : owner);
                        MethodNode g = c == null ? null : find(c, o.group(3), null);
                        if (g == null) {
                            return "no getter " + m.target;
                        }
                        m.desc = Type.getReturnType(g.desc).getDescriptor();
                    } else {
                        MethodNode b = bridge(m.target.replace("()", ""), null);
                        if (b == null) {
                            return "no single method " + m.target;
                        }
                        m.desc = Type.getReturnType(b.desc).getDescriptor();
                    }
                }
                return null;
            }
            if (m.insert != null) {
                String want = null;
                if (m.target.contains("(")) { // OWNER.NAME(DESC): one of its overloads
                    want = m.target.substring(m.target.indexOf('('));
                    m.target = m.target.substring(0, m.target.indexOf('('));
                }
                MethodNode b = bridge(m.target, want);
                if (b == null || m.desc == null) {
                    return "no single method " + m.target + ", or no descriptor";
                }
                m.targetDesc = b.desc;
                boolean withReceiver = m.insert.length == Type.getArgumentTypes(b.desc).length + 1
                        && (b.access & Opcodes.ACC_STATIC) == 0;
                // A spec that reaches one argument past the member's own takes its receiver as a0.
                int reach = -1;
                for (String spec : m.insert) {
                    if (spec.startsWith("a")) {
                        reach = Math.max(reach, Integer.parseInt(spec.substring(1)));
                    }
                }
                boolean receiverFirst = reach == Type.getArgumentTypes(m.desc).length;
                m.isStatic |= map.holders.contains(m.owner) || !withReceiver && !receiverFirst
                        && m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/').equals(m.owner);
                // A receiver of a class the app cannot reach is cast to its public superclass at the
                // call (Rewrite.reachable): a static target takes it as an Object.
                m.hiddenReceiver = !m.isStatic && !withReceiver && (n.access & Opcodes.ACC_PUBLIC) == 0;
                return null;
            }
            if (m.target.contains(".")) {
                // A static method elsewhere (a bridge in stubs/java, or a real one): it takes the
                // receiver first when the member is an instance member or a constructor.
                boolean receiver = !m.isStatic || m.name.equals("<init>");
                if (m.desc == null) {
                    MethodNode b = bridge(m.target, null);
                    if (b == null) {
                        return "no single method " + m.target;
                    }
                    Type[] args = Type.getArgumentTypes(b.desc);
                    if (receiver && !m.name.equals("<init>") && !m.field
                            && (args.length == 0 || !args[0].getDescriptor().equals("L" + m.owner + ";"))) {
                        receiver = false; // a static member: the bridge does not take the class first
                        m.isStatic = true;
                    }
                    Type ret = Type.getReturnType(b.desc);
                    if (m.name.equals("<init>")) {
                        m.desc = Type.getMethodDescriptor(Type.VOID_TYPE, args);
                    } else {
                        m.desc = Type.getMethodDescriptor(ret,
                                receiver ? java.util.Arrays.copyOfRange(args, 1, args.length) : args);
                    }
                } else if (bridge(m.target, bridgeDesc(m)) == null) {
                    // A class the app cannot reach (private) is taken by its bridge as an Object.
                    m.hiddenReceiver = true;
                    if (!m.isStatic && bridge(m.target, bridgeDesc(m)) != null) {
                        return null;
                    }
                    m.hiddenReceiver = false;
                    m.isStatic = !m.isStatic;
                    if (m.field || bridge(m.target, bridgeDesc(m)) == null) {
                        m.isStatic = !m.isStatic;
                        return "no method " + m.target + bridgeDesc(m);
                    }
                }
                return null;
            }
            if (m.target.equals("new") || m.target.contains("(") || Rewrite.DROP.matcher(m.target).matches()) {
                return m.desc == null ? "a bridge needs its descriptor" : null;
            }
            MethodNode t = find(n, m.target, m.desc);
            if (t == null) {
                return "no single method " + m.target + (m.desc == null ? "" : m.desc) + " on " + n.name;
            }
            m.desc = t.desc;
            return null;
        }

        void add(ClassNode n, Member m, boolean itf) {
            if (m.field) {
                boolean isStatic = isStaticField(n, m);
                for (FieldNode f : n.fields) {
                    if (f.name.equals(m.name) && f.desc.equals(m.desc)) {
                        f.access = f.access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED | Opcodes.ACC_FINAL | Opcodes.ACC_SYNTHETIC)
                                | Opcodes.ACC_PUBLIC;
                        return;
                    }
                }
                n.fields.add(new FieldNode(Opcodes.ACC_PUBLIC | (isStatic ? Opcodes.ACC_STATIC : 0),
                        m.name, m.desc, null, null));
                return;
            }
            MethodNode target = m.target.contains(".") || m.target.contains("(") || m.target.equals("new")
                    || Rewrite.DROP.matcher(m.target).matches() ? null : find(n, m.target, m.desc);
            boolean isStatic = m.isStatic || target != null && (target.access & Opcodes.ACC_STATIC) != 0;
            if (m.name.equals("<init>")) {
                isStatic = false;
            }
            for (MethodNode mn : n.methods) {
                if (mn.name.equals(m.name) && mn.desc.equals(m.desc)) {
                    mn.access = mn.access & ~(Opcodes.ACC_PRIVATE | Opcodes.ACC_PROTECTED | Opcodes.ACC_SYNTHETIC)
                            | Opcodes.ACC_PUBLIC;
                    return;
                }
            }
            int access = target == null ? Opcodes.ACC_PUBLIC
                    : target.access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED | Opcodes.ACC_VARARGS);
            if ((access & (Opcodes.ACC_PUBLIC | Opcodes.ACC_PROTECTED)) == 0) {
                access |= Opcodes.ACC_PUBLIC;
            }
            MethodNode mn = new MethodNode(access | (isStatic ? Opcodes.ACC_STATIC : 0),
                    m.name, m.desc, target == null ? null : target.signature, null);
            n.methods.add(mn);
        }

        static void body(MethodNode mn) {
            mn.instructions = new InsnList();
            mn.instructions.add(new InsnNode(Opcodes.ACONST_NULL));
            mn.instructions.add(new InsnNode(Opcodes.ATHROW));
            mn.maxStack = 1;
            mn.maxLocals = Type.getArgumentsAndReturnSizes(mn.desc) >> 2;
            mn.tryCatchBlocks = new ArrayList<>();
            mn.localVariables = null;
        }
    }

    /** Rewrites the classes javac wrote onto the real members, then checks them. */
    static final class Rewrite {
        final Mapping map;
        final Path in;
        final ClassPath view; // the javac view: declarations, javac's output, the class path
        final ClassPath real; // what runs: javac's output, the class path
        final Map<String, Member> byKey = new HashMap<>(); // owner + key -> member
        final Map<String, Member> byLine = new HashMap<>(); // r8$LINE (Kotlin's shims) -> member
        final Set<String> converted = new TreeSet<>();
        final List<String> errors = new ArrayList<>();

        Rewrite(Mapping map, Path in) throws IOException {
            this.map = map;
            this.in = in;
            Path decl = Paths.get("target/r8decl");
            ClassPath v = ClassPath.project(decl);
            v.dirs.add(1, in);
            v.dirs.add(2, Paths.get(STUBS));
            this.view = v;
            ClassPath r = ClassPath.project(in);
            r.dirs.add(1, Paths.get(STUBS));
            this.real = r;
            Decl d = new Decl(map, view);
            for (Map.Entry<String, List<Member>> e : map.members.entrySet()) {
                ClassNode n = real.node(e.getKey());
                if (map.holders.contains(e.getKey())) {
                    n = new ClassNode();
                    n.name = e.getKey();
                    n.superName = "java/lang/Object";
                }
                for (Member m : e.getValue()) {
                    if (n != null) {
                        d.resolve(n, m);
                        if (m.field && n.methods != null) {
                            m.isStatic = d.isStaticField(n, m);
                        }
                    }
                    byKey.put(e.getKey() + " " + m.key(), m);
                    byLine.put("r8$" + m.line, m);
                }
            }
            Path conv = decl.resolve("converted.txt");
            if (Files.exists(conv)) {
                converted.addAll(Files.readAllLines(conv));
            }
        }

        int run(Path out, Path kotlin) throws IOException {
            List<Path> files;
            try (Stream<Path> s = Files.walk(in)) {
                files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
            }
            Set<Path> inPlace = new java.util.HashSet<>();
            if (kotlin != null) {
                // Kotlin's classes that call the short members' shims (r8k/Shims.kt): in place.
                byte[] mark = "r8k/Shims".getBytes(java.nio.charset.StandardCharsets.UTF_8);
                try (Stream<Path> s = Files.walk(kotlin)) {
                    for (Path f : s.filter(p -> p.toString().endsWith(".class") && !p.endsWith(Paths.get("r8k/Shims.class")))
                            .collect(Collectors.toList())) {
                        if (indexOf(Files.readAllBytes(f), mark) >= 0) {
                            files.add(f.toAbsolutePath());
                            inPlace.add(f.toAbsolutePath());
                        }
                    }
                }
            }
            Map<Path, byte[]> results = new LinkedHashMap<>();
            for (Path f : files) {
                ClassNode n = new ClassNode();
                new ClassReader(Files.readAllBytes(f)).accept(n, 0);
                unshim(n);
                boolean frames;
                try {
                    frames = rewrite(n);
                } catch (RuntimeException e) {
                    throw new IllegalStateException("rewriting " + n.name + " (" + n.sourceFile + ")", e);
                }
                ClassWriter w = new ClassWriter(frames ? ClassWriter.COMPUTE_FRAMES : ClassWriter.COMPUTE_MAXS) {
                    @Override
                    protected String getCommonSuperClass(String a, String b) {
                        return common(a, b);
                    }
                };
                n.accept(w);
                results.put(inPlace.contains(f) ? f : in.relativize(f), w.toByteArray());
            }
            if (!inserts.methods.isEmpty()) {
                ClassWriter w = new ClassWriter(ClassWriter.COMPUTE_MAXS);
                inserts.accept(w);
                results.put(Paths.get(INSERTS + ".class"), w.toByteArray());
                real.cache.put(INSERTS, inserts);
            }
            for (Map.Entry<Path, byte[]> e : results.entrySet()) {
                ClassNode n = new ClassNode();
                new ClassReader(e.getValue()).accept(n, 0);
                check(n);
            }
            if (!errors.isEmpty()) {
                new TreeSet<>(errors).forEach(System.err::println);
                System.err.println(new TreeSet<>(errors).size() + " references that the mapping does not cover");
                return 1;
            }
            for (Map.Entry<Path, byte[]> e : results.entrySet()) {
                Path f = out.resolve(e.getKey());
                Files.createDirectories(f.getParent());
                Files.write(f, e.getValue());
            }
            copyStubs(out);
            return 0;
        }

        static int indexOf(byte[] b, byte[] mark) {
            outer:
            for (int i = 0; i + mark.length <= b.length; i++) {
                for (int j = 0; j < mark.length; j++) {
                    if (b[i + j] != mark[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** A call of a Kotlin shim (r8$LINE) becomes the short member it stands for, then mapped as javac's. */
        void unshim(ClassNode n) {
            for (MethodNode mn : n.methods) {
                for (AbstractInsnNode insn : mn.instructions.toArray()) {
                    if (!(insn instanceof MethodInsnNode) || !((MethodInsnNode) insn).owner.equals("r8k/Shims")) {
                        continue;
                    }
                    MethodInsnNode call = (MethodInsnNode) insn;
                    Member m = byLine.get(call.name.replaceFirst("^(r8\\$\\d+)\\$.*$", "$1"));
                    if (m == null) {
                        errors.add(n.sourceFile + " (" + n.name + "): no member for Kotlin's " + call.name);
                        continue;
                    }
                    m = byKey.getOrDefault(m.owner + " " + m.key(), m);
                    ClassNode o = real.node(m.owner);
                    boolean itf = o != null && (o.access & Opcodes.ACC_INTERFACE) != 0;
                    if (m.written) { // a static member: the shim takes its arguments as they are
                        mn.instructions.set(insn, m.field
                                ? new FieldInsnNode(m.write ? Opcodes.PUTSTATIC : Opcodes.GETSTATIC, m.owner, m.name, m.desc)
                                : new MethodInsnNode(Opcodes.INVOKESTATIC, m.owner, m.name, m.desc, itf));
                    } else if (!m.field) {
                        mn.instructions.set(insn, new MethodInsnNode(itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL,
                                m.owner, m.name, m.desc, itf));
                    } else if (m.isStatic && !m.write) {
                        mn.instructions.insertBefore(insn, new InsnNode(Opcodes.POP));
                        mn.instructions.set(insn, new FieldInsnNode(Opcodes.GETSTATIC, m.owner, m.name, m.desc));
                    } else {
                        mn.instructions.set(insn, new FieldInsnNode(m.write ? Opcodes.PUTFIELD : Opcodes.GETFIELD,
                                m.owner, m.name, m.desc));
                    }
                }
            }
        }

        String common(String a, String b) {
            if (real.isSubclass(a, b)) {
                return b;
            }
            if (real.isSubclass(b, a)) {
                return a;
            }
            ClassNode na = real.node(a);
            ClassNode nb = real.node(b);
            if (na == null || nb == null || (na.access & Opcodes.ACC_INTERFACE) != 0
                    || (nb.access & Opcodes.ACC_INTERFACE) != 0) {
                return "java/lang/Object";
            }
            String s = a;
            while (s != null && !real.isSubclass(b, s)) {
                ClassNode ns = real.node(s);
                s = ns == null ? null : ns.superName;
            }
            return s == null ? "java/lang/Object" : s;
        }

        /** The mapped member that a reference to OWNER NAME DESC reaches in the javac view. */
        final Map<String, Member> found = new HashMap<>();

        Member mapped(String owner, String key) {
            String k = owner + " " + key;
            if (!found.containsKey(k)) {
                found.put(k, search(owner, key, new java.util.HashSet<>()));
            }
            return found.get(k);
        }

        Member search(String owner, String key, Set<String> seen) {
            if (!seen.add(owner)) {
                return null;
            }
            Member m = byKey.get(owner + " " + key);
            if (m != null) {
                return m;
            }
            ClassNode n = view.node(owner);
            if (n == null) {
                return null;
            }
            for (String s : view.supers(n)) {
                m = search(s, key, seen);
                if (m != null) {
                    return m;
                }
            }
            return null;
        }

        boolean rewrite(ClassNode n) {
            boolean frames = false;
            // Overrides under a short name take the real name; one whose arguments R8 reordered
            // gets an adapter under the real name and shape.
            List<MethodNode> adapters = new ArrayList<>();
            for (MethodNode mn : n.methods) {
                if ((mn.access & (Opcodes.ACC_STATIC | Opcodes.ACC_PRIVATE)) != 0 || mn.name.startsWith("<")) {
                    continue;
                }
                for (String s : view.supers(n)) {
                    Member m = mapped(s, mn.name + " " + mn.desc);
                    if (m != null && m.target.contains("(")) {
                        adapters.add(adapter(n, mn, m.target));
                        break;
                    }
                    if (m != null && !m.target.contains(".") && !m.target.equals("new")) {
                        mn.name = m.target;
                        break;
                    }
                }
            }
            n.methods.addAll(adapters);
            for (MethodNode mn : n.methods) {
                for (AbstractInsnNode insn : mn.instructions.toArray()) {
                    if (insn instanceof MethodInsnNode) {
                        frames |= method(mn.instructions, (MethodInsnNode) insn);
                    } else if (insn instanceof FieldInsnNode) {
                        frames |= field(mn.instructions, (FieldInsnNode) insn);
                    } else if (insn.getOpcode() == Opcodes.CHECKCAST && hidden(((TypeInsnNode) insn).desc)) {
                        // A cast to a library class the app cannot reach: its members go by
                        // reflection (~NAME), so the value keeps its nearest public superclass.
                        ((TypeInsnNode) insn).desc = reachable(((TypeInsnNode) insn).desc);
                        frames = true;
                    }
                }
            }
            return frames;
        }

        /** INTERNAL, or for a hidden class its nearest public superclass. */
        String reachable(String internal) {
            if (!hidden(internal)) {
                return internal;
            }
            String up = internal;
            while (hidden(up) || real.node(up) != null && (real.node(up).access & Opcodes.ACC_PUBLIC) == 0) {
                up = real.node(up).superName;
            }
            return up;
        }

        /** A mapped library class that is not public (Kotlin's private or file-level classes). */
        boolean hidden(String internal) {
            ClassNode c = map.classes.containsValue(internal) ? real.node(internal) : null;
            return c != null && (c.access & Opcodes.ACC_PUBLIC) == 0;
        }

        static MethodNode adapter(ClassNode n, MethodNode mn, String target) {
            String name = target.substring(0, target.indexOf('('));
            String[] order = target.substring(target.indexOf('(') + 1, target.length() - 1).split(",");
            Type[] args = Type.getArgumentTypes(mn.desc);
            Type[] real = new Type[args.length];
            for (int k = 0; k < args.length; k++) {
                real[Integer.parseInt(order[k].trim())] = args[k];
            }
            String desc = Type.getMethodDescriptor(Type.getReturnType(mn.desc), real);
            MethodNode a = new MethodNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC, name, desc, null, null);
            a.instructions.add(new VarInsnNode(Opcodes.ALOAD, 0));
            int[] slots = new int[real.length];
            int slot = 1;
            for (int j = 0; j < real.length; j++) {
                slots[j] = slot;
                slot += real[j].getSize();
            }
            for (int k = 0; k < args.length; k++) {
                a.instructions.add(new VarInsnNode(args[k].getOpcode(Opcodes.ILOAD), slots[Integer.parseInt(order[k].trim())]));
            }
            a.instructions.add(new MethodInsnNode(Opcodes.INVOKEVIRTUAL, n.name, mn.name, mn.desc, false));
            a.instructions.add(new InsnNode(Type.getReturnType(mn.desc).getOpcode(Opcodes.IRETURN)));
            return a;
        }

        static final Pattern DROP = Pattern.compile("(.+)-(\\d+)");
        static final Pattern OBJECT = Pattern.compile("(.+)\\.(Companion|INSTANCE)\\.([^.]+)\\(\\)");

        /** Adapters for members whose real method takes default arguments R8 dropped: one class. */
        static final String INSERTS = "r8/Inserted";
        final ClassNode inserts = new ClassNode();

        {
            inserts.version = Opcodes.V1_8;
            inserts.access = Opcodes.ACC_PUBLIC | Opcodes.ACC_FINAL | Opcodes.ACC_SUPER;
            inserts.name = INSERTS;
            inserts.superName = "java/lang/Object";
        }

        MethodNode inserting(Member m) {
            String name = "line" + m.line;
            for (MethodNode mn : inserts.methods) {
                if (mn.name.equals(name)) {
                    return mn;
                }
            }
            String desc = Decl.bridgeDesc(m);
            MethodNode a = new MethodNode(Opcodes.ACC_PUBLIC | Opcodes.ACC_STATIC, name, desc, null, null);
            Type[] mine = Type.getArgumentTypes(desc);
            Type[] real = Type.getArgumentTypes(m.targetDesc);
            int[] slots = new int[mine.length];
            for (int k = 0, slot = 0; k < mine.length; k++) {
                slots[k] = slot;
                slot += mine[k].getSize();
            }
            String targetName = m.target.substring(m.target.lastIndexOf('.') + 1);
            String targetOwner = m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/');
            if (targetName.equals("<init>")) {
                a.instructions.add(new TypeInsnNode(Opcodes.NEW, targetOwner));
                a.instructions.add(new InsnNode(Opcodes.DUP));
            }
            boolean instance = m.insert.length == real.length + 1; // the receiver comes first
            if (instance) {
                Type[] withReceiver = new Type[real.length + 1];
                withReceiver[0] = Type.getObjectType(m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/'));
                System.arraycopy(real, 0, withReceiver, 1, real.length);
                real = withReceiver;
            }
            for (int t = 0; t < real.length; t++) {
                String spec = m.insert[t];
                if (spec.equals("_")) {
                    a.instructions.add(new InsnNode(zero(real[t])));
                } else if (spec.startsWith("i")) {
                    a.instructions.add(new LdcInsnNode(Integer.parseInt(spec.substring(1))));
                } else if (spec.startsWith("f")) {
                    String owner = m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/');
                    a.instructions.add(new FieldInsnNode(Opcodes.GETSTATIC, owner, spec.substring(1), "L" + owner + ";"));
                } else {
                    int k = Integer.parseInt(spec.substring(1));
                    if (k >= mine.length) {
                        throw new IllegalStateException("r8map.txt line " + m.line + ": " + spec + " past the call's "
                                + mine.length + " arguments " + desc);
                    }
                    a.instructions.add(new VarInsnNode(mine[k].getOpcode(Opcodes.ILOAD), slots[k]));
                }
            }
            String owner = m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/');
            a.instructions.add(new MethodInsnNode(targetName.equals("<init>") ? Opcodes.INVOKESPECIAL
                    : instance ? isInterface(owner) ? Opcodes.INVOKEINTERFACE
                    : Opcodes.INVOKEVIRTUAL : Opcodes.INVOKESTATIC, owner,
                    m.target.substring(m.target.lastIndexOf('.') + 1), m.targetDesc, isInterface(owner)));
            Type ret = Type.getReturnType(desc);
            if (ret.getSort() == Type.OBJECT && !targetName.equals("<init>")
                    && !ret.equals(Type.getReturnType(m.targetDesc))) {
                a.instructions.add(new TypeInsnNode(Opcodes.CHECKCAST, ret.getInternalName()));
            }
            a.instructions.add(new InsnNode(ret.getOpcode(Opcodes.IRETURN)));
            inserts.methods.add(a);
            return a;
        }

        static int zero(Type t) {
            switch (t.getSort()) {
                case Type.LONG:
                    return Opcodes.LCONST_0;
                case Type.FLOAT:
                    return Opcodes.FCONST_0;
                case Type.DOUBLE:
                    return Opcodes.DCONST_0;
                case Type.OBJECT:
                case Type.ARRAY:
                    return Opcodes.ACONST_NULL;
                default:
                    return Opcodes.ICONST_0;
            }
        }

        boolean method(InsnList list, MethodInsnNode insn) {
            Member m = mapped(insn.owner, insn.name + " " + insn.desc);
            if (m != null && m.target.contains("(")) {
                return false; // the app's own method, called under its own name
            }
            if (m == null) {
                fixInterface(insn);
                return false;
            }
            if (insn.name.equals("<init>") && m.insert != null) {
                AbstractInsnNode dup = findNew(insn);
                if (dup == null) {
                    errors.add("r8map: constructor of " + insn.owner + " not in the new/dup form");
                    return false;
                }
                list.remove(dup.getPrevious());
                list.remove(dup);
                MethodNode a = inserting(m);
                list.set(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, INSERTS, a.name, a.desc, false));
                return true;
            }
            if (insn.name.equals("<init>") && !m.target.contains(".")) {
                if (m.target.equals("new")) {
                    return false;
                }
            } else if (insn.name.equals("<init>")) {
                // new X; dup; args; invokespecial X.<init> -> args; invokestatic factory
                AbstractInsnNode dup = findNew(insn);
                if (dup == null) {
                    errors.add("r8map: constructor of " + insn.owner + " not in the new/dup form");
                    return false;
                }
                list.remove(dup.getPrevious());
                list.remove(dup);
                String owner = m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/');
                String name = m.target.substring(m.target.lastIndexOf('.') + 1);
                String desc = Decl.bridgeDesc(m);
                list.set(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, owner, name, desc, false));
                return true;
            }
            if (m.insert != null) {
                MethodNode a = inserting(m);
                list.set(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, INSERTS, a.name, a.desc, false));
                return false;
            }
            if (m.target.contains(".")) {
                String owner = m.target.substring(0, m.target.lastIndexOf('.')).replace('.', '/');
                String name = m.target.substring(m.target.lastIndexOf('.') + 1);
                String desc = Decl.bridgeDesc(m);
                list.set(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, owner, name, desc, isInterface(owner)));
                return false;
            }
            Matcher drop = DROP.matcher(m.target);
            if (drop.matches()) {
                // NAME-N: the real member lacks the last N arguments, which are popped.
                Type[] args = Type.getArgumentTypes(insn.desc);
                int n = Integer.parseInt(drop.group(2));
                for (int k = args.length - 1; k >= args.length - n; k--) {
                    list.insertBefore(insn, new InsnNode(args[k].getSize() == 2 ? Opcodes.POP2 : Opcodes.POP));
                }
                insn.name = drop.group(1);
                insn.desc = Type.getMethodDescriptor(Type.getReturnType(insn.desc),
                        java.util.Arrays.copyOf(args, args.length - n));
                return false;
            }
            insn.name = m.target;
            fixInterface(insn);
            return false;
        }

        void fixInterface(MethodInsnNode insn) {
            if (converted.contains(insn.owner) && insn.getOpcode() == Opcodes.INVOKEVIRTUAL) {
                insn.setOpcode(Opcodes.INVOKEINTERFACE);
                insn.itf = true;
            }
        }

        boolean isInterface(String owner) {
            ClassNode n = real.node(owner);
            return n != null && (n.access & Opcodes.ACC_INTERFACE) != 0;
        }

        AbstractInsnNode findNew(MethodInsnNode init) {
            int depth = 0;
            for (AbstractInsnNode p = init.getPrevious(); p != null; p = p.getPrevious()) {
                if (p instanceof MethodInsnNode && ((MethodInsnNode) p).name.equals("<init>")
                        && ((MethodInsnNode) p).owner.equals(init.owner)) {
                    depth++;
                } else if (p.getOpcode() == Opcodes.NEW && ((TypeInsnNode) p).desc.equals(init.owner)) {
                    if (depth == 0) {
                        return p.getNext() != null && p.getNext().getOpcode() == Opcodes.DUP ? p.getNext() : null;
                    }
                    depth--;
                }
            }
            return null;
        }

        /** Rewrites one field access; true when the class's frames must be redone. */
        boolean field(InsnList list, FieldInsnNode insn) {
            boolean write = insn.getOpcode() == Opcodes.PUTFIELD || insn.getOpcode() == Opcodes.PUTSTATIC;
            boolean isStatic = insn.getOpcode() == Opcodes.GETSTATIC || insn.getOpcode() == Opcodes.PUTSTATIC;
            Member m = mapped(insn.owner, (write ? "=" : ":") + insn.name + " " + insn.desc);
            if (m == null) {
                return false;
            }
            String t = m.target;
            Matcher object = OBJECT.matcher(t);
            if (object.matches() && !write) {
                // OWNER.Companion.getX() or OWNER.INSTANCE.getX(): the object's getter.
                String owner = object.group(1).replace('.', '/');
                boolean companion = object.group(2).equals("Companion");
                String holder = companion ? owner + "$Companion" : owner;
                if (!isStatic) {
                    list.insertBefore(insn, new InsnNode(Opcodes.POP));
                }
                list.insertBefore(insn, new FieldInsnNode(Opcodes.GETSTATIC, owner, object.group(2), "L" + holder + ";"));
                list.set(insn, new MethodInsnNode(Opcodes.INVOKEVIRTUAL, holder, object.group(3), getter(holder, object.group(3), "()" + insn.desc), false));
            } else if (t.startsWith("~")) {
                return reflect(list, insn, m.owner.replace('/', '.'), t.substring(1), write, isStatic);
            } else if (t.contains(".")) {
                String owner = t.substring(0, t.lastIndexOf('.')).replace('.', '/');
                String name = t.substring(t.lastIndexOf('.') + 1).replace("()", "");
                String desc = Decl.bridgeDesc(m);
                if (!write && isStatic) {
                    desc = getter(owner, name, desc);
                }
                list.set(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, owner, name, desc, isInterface(owner)));
                // A value typed by a holder (no class at run time) gets its frames redone.
                return insn.desc.startsWith("L") && map.holders.contains(Type.getType(insn.desc).getInternalName());
            } else if (t.endsWith(")")) {
                String name = t.substring(0, t.indexOf('('));
                String desc = write ? "(" + insn.desc + ")V" : "()" + insn.desc;
                boolean itf = isInterface(m.owner);
                if (m.isStatic && !isStatic) {
                    list.insertBefore(insn, new InsnNode(Opcodes.POP)); // a static getter: the object goes
                    isStatic = true;
                }
                int op = isStatic ? Opcodes.INVOKESTATIC : itf ? Opcodes.INVOKEINTERFACE : Opcodes.INVOKEVIRTUAL;
                list.set(insn, new MethodInsnNode(op, isStatic ? m.owner : insn.owner, name, desc, itf));
            } else {
                insn.name = t;
            }
            return false;
        }

        /**
         * DESC, or, when OWNER (or a supertype) has no NAME of that descriptor, its no-argument NAME
         * whatever it returns: the field's type in the mapping is then a class R8 merged with the
         * real one (or a holder), and the value goes on as the real getter gives it.
         */
        String getter(String owner, String name, String desc) {
            if (real.methodOwner(owner, name, desc) != null) {
                return desc;
            }
            for (ClassNode n = real.node(owner); n != null; n = n.superName == null ? null : real.node(n.superName)) {
                for (MethodNode mn : n.methods) {
                    if (mn.name.equals(name) && mn.desc.startsWith("()")) {
                        return mn.desc;
                    }
                }
            }
            return desc;
        }

        static final String[][] BOXES = {{"Z", "java/lang/Boolean", "booleanValue"}, {"I", "java/lang/Integer", "intValue"},
            {"J", "java/lang/Long", "longValue"}, {"F", "java/lang/Float", "floatValue"}};

        /** A private field's read or write becomes a call of r8.Fields, boxing and unboxing primitives. */
        boolean reflect(InsnList list, FieldInsnNode insn, String owner, String name, boolean write, boolean isStatic) {
            String[] box = java.util.Arrays.stream(BOXES).filter(b -> b[0].equals(insn.desc)).findFirst().orElse(null);
            if (write && box != null) {
                list.insertBefore(insn, new MethodInsnNode(Opcodes.INVOKESTATIC, box[1], "valueOf", "(" + box[0] + ")L" + box[1] + ";", false));
            }
            list.insertBefore(insn, new LdcInsnNode(owner));
            list.insertBefore(insn, new LdcInsnNode(name));
            String o = "Ljava/lang/Object;";
            String s = "Ljava/lang/String;";
            String call = write ? (isStatic ? "setStatic" : "set") : isStatic ? "getStatic" : "get";
            String desc = "(" + (isStatic ? "" : o) + (write ? o : "") + s + s + ")" + (write ? "V" : o);
            MethodInsnNode get = new MethodInsnNode(Opcodes.INVOKESTATIC, "r8/Fields", call, desc, false);
            if (write) {
                list.set(insn, get);
            } else if (box != null) {
                list.insertBefore(insn, get);
                list.insertBefore(insn, new TypeInsnNode(Opcodes.CHECKCAST, box[1]));
                list.set(insn, new MethodInsnNode(Opcodes.INVOKEVIRTUAL, box[1], box[2], "()" + box[0], false));
            } else {
                list.insertBefore(insn, get);
                // A mapped class the app cannot reach is held as its nearest public superclass.
                String type = Type.getType(insn.desc).getInternalName();
                String up = reachable(type);
                list.set(insn, new TypeInsnNode(Opcodes.CHECKCAST, up));
                return !up.equals(type);
            }
            return false;
        }

        void check(ClassNode n) {
            String where = n.sourceFile != null ? n.sourceFile + " (" + n.name + ")" : n.name;
            checkClass(n.superName, where);
            n.interfaces.forEach(i -> checkClass(i, where));
            for (MethodNode mn : n.methods) {
                for (AbstractInsnNode insn : mn.instructions.toArray()) {
                    if (insn instanceof MethodInsnNode) {
                        MethodInsnNode mi = (MethodInsnNode) insn;
                        if (checkClass(mi.owner, where) && !mi.owner.startsWith("[")
                                && real.methodOwner(mi.owner, mi.name, mi.desc) == null
                                && real.methodOwner("java/lang/Object", mi.name, mi.desc) == null
                                && !signaturePolymorphic(mi)) {
                            errors.add(where + ": " + mi.owner.replace('/', '.') + "." + mi.name + mi.desc);
                        }
                    } else if (insn instanceof FieldInsnNode) {
                        FieldInsnNode fi = (FieldInsnNode) insn;
                        if (checkClass(fi.owner, where) && real.fieldOwner(fi.owner, fi.name, fi.desc) == null) {
                            errors.add(where + ": " + fi.owner.replace('/', '.') + "." + fi.name + ":" + fi.desc);
                        }
                    } else if (insn instanceof TypeInsnNode) {
                        checkClass(((TypeInsnNode) insn).desc, where);
                    } else if (insn instanceof LdcInsnNode && ((LdcInsnNode) insn).cst instanceof Type) {
                        checkClass(((Type) ((LdcInsnNode) insn).cst).getInternalName(), where);
                    } else if (insn instanceof MultiANewArrayInsnNode) {
                        checkClass(((MultiANewArrayInsnNode) insn).desc, where);
                    }
                }
            }
        }

        static boolean signaturePolymorphic(MethodInsnNode mi) {
            return mi.owner.equals("java/lang/invoke/MethodHandle") || mi.owner.equals("java/lang/invoke/VarHandle");
        }

        boolean checkClass(String name, String where) {
            if (name == null) {
                return false;
            }
            String element = name;
            while (element.startsWith("[")) {
                element = element.substring(1);
            }
            if (element.length() == 1) {
                return false; // a primitive array
            }
            if (element.startsWith("L") && element.endsWith(";")) {
                element = element.substring(1, element.length() - 1);
            }
            if (real.node(element) == null) {
                errors.add(where + ": class " + element.replace('/', '.'));
                return false;
            }
            return true;
        }
    }
}
