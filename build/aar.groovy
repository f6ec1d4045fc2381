// build/aar.groovy - run by gmavenplus-plugin (goal execute, phase initialize) inside the Maven JVM.
// Bound variables used: project (MavenProject), session (MavenSession), log.
//
// Maven cannot use Android AARs by itself: (a) an .aar is not a class-path entry (the classes are in
// classes.jar inside it), and (b) many AAR POMs (material, hilt-android, butterknife, arouter, ...)
// declare their AAR dependencies WITHOUT <type>aar</type>, so Maven looks for a .jar that does not
// exist and the build fails. The pom therefore declares every AAR with <type>aar</type> and an
// exclusion of *:* (so Maven's own, failing, transitive walk is skipped), and this script:
//
//  1. re-resolves ALL dependencies of the pom with Maven's own resolver (same repositories,
//     dependencyManagement, scopes, exclusions), dropping the *:* exclusion of the aar-typed ones.
//     A graph transformer re-types every jar-typed node whose POM says <packaging>aar</packaging>
//     to "aar" BEFORE conflict resolution; dependencyManagement versions pin both the jar- and the
//     aar-typed variant of an artifact. Version conflicts: Gradle-like highest version by default
//     (-Daar.versionConflict=nearest for Maven's nearest-wins), see below;
//  2. unpacks every AAR to target/aar/<g>__<a>__<v>/ (classes.jar, libs/*.jar, res/, assets/,
//     AndroidManifest.xml, R.txt) and makes its res/values*/ digestible for aapt v1; libraries that
//     still reference android.support.* are rewritten to androidx with Jetifier (see 2b);
//  3. replaces the project's resolved artifacts with the result, each AAR pointing at its
//     classes.jar (+ libs/*.jar) and flagged as class-path material. kotlin-maven-plugin,
//     maven-compiler-plugin and surefire all build their class paths from these artifacts;
//  4. writes target/aar/libraries.txt ("<package> <unpacked dir>" per AAR that has resources, in
//     dependency order) for build/aapt.sh, target/aar/classpath.txt (for humans), and registers
//     target/generated-sources/aapt-r (R.java of the AAR packages, written by aapt) as a source root.

import org.apache.maven.RepositoryUtils
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.collection.DependencyGraphTransformer
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.DependencyNode
import org.eclipse.aether.resolution.DependencyRequest

import com.android.tools.build.jetifier.core.config.ConfigParser
import com.android.tools.build.jetifier.processor.FileMapping
import com.android.tools.build.jetifier.processor.Processor
import com.android.tools.build.jetifier.processor.TimestampsPolicy

import java.util.zip.ZipFile

def t0 = System.currentTimeMillis()
def buildDir = new File(project.build.directory)
def aarRoot = new File(buildDir, 'aar')
aarRoot.mkdirs()

RepositorySystem repoSystem = session.container.lookup(RepositorySystem)
def baseSession = session.repositorySession
def lrm = baseSession.localRepositoryManager
def localBase = baseSession.localRepository.basedir

// ---------------------------------------------------------------- 1. resolve, re-typing jar -> aar
def packagingCache = [:]
def packagingOf = { a ->      // <packaging> of the artifact's own POM (downloaded by the collector)
    def key = "${a.groupId}:${a.artifactId}:${a.version}".toString()
    if (!packagingCache.containsKey(key)) {
        def pom = new File(localBase, lrm.getPathForLocalArtifact(new DefaultArtifact(a.groupId, a.artifactId, '', 'pom', a.version)))
        def packaging = 'jar'
        if (pom.isFile()) {
            def m = (pom.getText('UTF-8') =~ /<packaging>\s*([^<\s]+)\s*<\/packaging>/)
            if (m.find()) packaging = m.group(1)
        }
        packagingCache[key] = packaging
    }
    packagingCache[key]
}
def retyped = new TreeSet<String>()
def fixTypes
fixTypes = { DependencyNode node, Set seen ->
    if (!seen.add(node)) return
    def a = node.artifact
    if (a != null && a.extension == 'jar' && !a.classifier && packagingOf(a) == 'aar') {
        node.setArtifact(new DefaultArtifact(a.groupId, a.artifactId, '', 'aar', a.version, [type: 'aar'], (File) null))
        retyped << "${a.groupId}:${a.artifactId}".toString()
    }
    node.children.each { fixTypes(it, seen) }
}
// Version conflicts: Maven picks the NEAREST version, Gradle (which built the original app and the
// AARs' own tests) the HIGHEST. With aar.versionConflict=highest (default) every groupId:artifactId
// that is requested in several versions is raised to the highest one seen (repeating the collection
// until stable); versions pinned in <dependencyManagement> always win, and a direct dependency that
// is older than a version requested elsewhere is only reported (bump it in the pom).
def strategy = session.userProperties.getProperty('aar.versionConflict') ?: project.properties.getProperty('aar.versionConflict', 'highest')
def maxSeen = [:]                                      // g:a -> highest version requested anywhere
def vcmp = { String x, String y -> new org.apache.maven.artifact.versioning.ComparableVersion(x) <=> new org.apache.maven.artifact.versioning.ComparableVersion(y) }
def recordVersions
recordVersions = { DependencyNode node, Set seen ->
    if (!seen.add(node)) return
    def a = node.artifact
    if (a != null && a.version) {
        def key = "${a.groupId}:${a.artifactId}".toString()
        if (!maxSeen.containsKey(key) || vcmp(a.version, maxSeen[key]) > 0) maxSeen[key] = a.version
    }
    node.children.each { recordVersions(it, seen) }
}
def origTransformer = baseSession.dependencyGraphTransformer
def aarSession = new DefaultRepositorySystemSession(baseSession)
aarSession.setIgnoreArtifactDescriptorRepositories(true)   // only the pom's/settings' repositories, not those named in dependency POMs
aarSession.setDependencyGraphTransformer({ node, ctx ->
    fixTypes(node, Collections.newSetFromMap(new IdentityHashMap()))
    recordVersions(node, Collections.newSetFromMap(new IdentityHashMap()))
    origTransformer == null ? node : origTransformer.transformGraph(node, ctx)
} as DependencyGraphTransformer)

def types = baseSession.artifactTypeRegistry
def isWildcard = { e -> e.groupId == '*' && e.artifactId == '*' }
def roots = project.dependencies.collect { d ->
    def dd = d.clone()
    if (d.type == 'aar') dd.exclusions = (d.exclusions ?: []).findAll { !isWildcard(it) }
    RepositoryUtils.toDependency(dd, types)
}
def directKeys = roots.collect { "${it.artifact.groupId}:${it.artifact.artifactId}".toString() } as Set
def pinned = [:]                                       // g:a -> version (dependencyManagement)
def managedFor = { Map<String, String> raised ->
    def managed = []
    def addBoth = { Dependency dep ->
        managed << dep
        def a = dep.artifact
        if (a.extension in ['jar', 'aar']) {
            def twin = new DefaultArtifact(a.groupId, a.artifactId, a.classifier, a.extension == 'jar' ? 'aar' : 'jar', a.version)
            managed << new Dependency(twin, dep.scope, dep.optional, dep.exclusions)
        }
    }
    (project.dependencyManagement?.dependencies ?: []).each { d ->
        def dep = RepositoryUtils.toDependency(d, types)
        pinned["${d.groupId}:${d.artifactId}".toString()] = d.version
        addBoth(dep)
    }
    raised.each { ga, v ->
        def (g, a) = ga.split(':')
        addBoth(new Dependency(new DefaultArtifact(g, a, '', 'jar', v), null))
    }
    managed
}
def collectRequest = { Map<String, String> raised ->
    def c = new CollectRequest(roots, managedFor(raised), project.remoteProjectRepositories)
    c.setRootArtifact(RepositoryUtils.toArtifact(project.artifact))
    c.setRequestContext('project')
    c
}
def selectedVersions = { DependencyNode root ->
    def sel = [:]
    def walk
    walk = { DependencyNode n -> n.children.each { ch -> if (ch.artifact) sel["${ch.artifact.groupId}:${ch.artifact.artifactId}".toString()] = ch.artifact.version; walk(ch) } }
    walk(root)
    sel
}
def raised = [:]
if (strategy == 'highest') {
    for (int round = 1; ; round++) {
        maxSeen.clear()
        def root
        try {
            root = repoSystem.collectDependencies(aarSession, collectRequest(raised)).root
        } catch (org.eclipse.aether.collection.DependencyCollectionException e) {
            // e.g. newer androidx POMs pin siblings with hard ranges ([2.4.1,2.4.1] vs [2.5.1,2.5.1]):
            // raise every unpinned artifact to the highest version seen and collect again
            def more = maxSeen.findAll { ga, v -> !pinned.containsKey(ga) && !directKeys.contains(ga) && raised[ga] != v }
            if (more.isEmpty() || round == 10) throw e
            raised.putAll(more)
            continue
        }
        def sel = selectedVersions(root)
        def more = maxSeen.findAll { ga, v -> sel.containsKey(ga) && vcmp(v, sel[ga]) > 0 && !pinned.containsKey(ga) && !directKeys.contains(ga) }
        if (more.isEmpty() || round == 10) {
            maxSeen.findAll { ga, v -> directKeys.contains(ga) && sel.containsKey(ga) && vcmp(v, sel[ga]) > 0 && !pinned.containsKey(ga) }.each { ga, v ->
                log.warn("[aar] direct dependency ${ga}:${sel[ga]} is older than ${v} requested by another dependency (Gradle would use ${v})")
            }
            break
        }
        raised.putAll(more)
    }
    if (raised) log.info("[aar] raised to the highest requested version (Gradle-like): " + raised.collect { ga, v -> "${ga}:${v}" }.sort().join(', '))
}
def result = repoSystem.resolveDependencies(aarSession, new DependencyRequest(collectRequest(raised), null))
if (!retyped.isEmpty()) log.info("[aar] re-typed jar->aar (POM packaging): ${retyped.join(', ')}")

// ---------------------------------------------------------------- 2. unpack (+ aapt v1 fixes)
// AARs are built by AGP/aapt2, which accepts things aapt v1 rejects:
//  - <id name="x"/>                              -> <item type="id" name="x"/>
//  - <attr name="android:foo" format="..."/>    -> format dropped (aapt1: "Attribute android:foo has
//                                                  already been defined")
//  - forward references (@id/x before any @+id/x) -> every id of R.txt declared in res/values/aapt1-ids.xml
//  - <macro name="m">value</macro> (material >= 1.7) -> removed, every @macro/m in the AAR's res replaced by value
//  - <dimen name="x">30%</dimen> (material >= 1.6)  -> <item name="x" type="dimen" format="fraction">30%</item>
def AAPT1_RULES = 'r5'   // bump to force re-unpacking when the rules change (r5: Jetifier)
def inlineMacros = { File resDir ->
    def xmls = []
    resDir.eachFileRecurse { if (it.isFile() && it.name.endsWith('.xml')) xmls << it }
    def macros = [:]
    def macroRe = ~/(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/
    xmls.findAll { it.parentFile.name.startsWith('values') }.each { x ->
        def s = x.getText('UTF-8')
        if (!s.contains('<macro')) return
        s.eachMatch(macroRe) { all, name, value -> macros[name] = value.trim() }
        x.setText(s.replaceAll(macroRe, ''), 'UTF-8')
    }
    if (!macros) return
    for (int i = 0; i < 10; i++) {   // macros may refer to macros
        boolean changed = false
        macros.each { k, v -> if (v.startsWith('@macro/') && macros.containsKey(v.substring(7))) { macros[k] = macros[v.substring(7)]; changed = true } }
        if (!changed) break
    }
    xmls.each { x ->
        def s = x.getText('UTF-8')
        if (!s.contains('@macro/')) return
        x.setText(s.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? java.util.regex.Matcher.quoteReplacement(macros[name]) : all }, 'UTF-8')
    }
}
def aapt1Compat = { File xml ->
    def s = xml.getText('UTF-8')
    def t = s.replaceAll(/<id(\s+name="[^"]+")\s*\/>/, '<item type="id"$1/>')
             .replaceAll(/<id(\s+name="[^"]+")\s*>\s*<\/id>/, '<item type="id"$1/>')
             .replaceAll(/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+")/, '$1$2')
             .replaceAll(/(<attr\b[^>]*?\bname="android:[^"]+")\s+format="[^"]*"/, '$1')
             .replaceAll(/<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*<\/dimen>/, '<item name="$1" type="dimen" format="fraction">$2</item>')
    if (t != s) xml.setText(t, 'UTF-8')
}

// ---------------------------------------------------------------- 2b. Jetifier
// Pre-AndroidX libraries (material-dialogs 0.9.6, MaterialEditText 2.1.4, arouter-api 1.5.2, ...) reference
// android.support.* classes, which do not exist next to androidx (e.g. _ARouter calls
// android.support.v4.app.ActivityCompat for every navigation to an activity). As AGP's
// android.enableJetifier does, every non-androidx AAR/jar whose classes mention android/support/ is
// rewritten with the Jetifier processor (default config: class files, manifest, res XML) - AARs right
// after unpacking (classes.jar, libs/*.jar, AndroidManifest.xml, res/ replaced by the rewritten ones),
// plain jars to target/aar/jetified/. The originals in the local repository stay untouched. androidx.* and
// com.android.* are left alone (androidx.core has real android.support.v4.os/app classes).
def jetifiable = { a -> !(a.groupId.startsWith('androidx.') || a.groupId.startsWith('com.android.') || a.artifactId == 'android-all') }
def refersToSupport = { File jar ->
    new ZipFile(jar).withCloseable { z ->
        z.entries().any { e -> e.name.endsWith('.class') && z.getInputStream(e).withCloseable { new String(it.bytes, 'ISO-8859-1').contains('android/support/') } }
    }
}
def processor = null
def jetified = new TreeSet<String>()
def companion = { Class c -> c.getField('Companion').get(null) }   // Kotlin companion objects (Groovy reads X.Companion as the class)
def jetify = { File from, File to ->       // from -> to (an .aar or .jar), rewritten android.support -> androidx
    if (processor == null) processor = companion(Processor).createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
            false, false, true, false, false, null, companion(TimestampsPolicy).getKEEP_PREVIOUS())   // = the API's defaults
    to.delete(); to.parentFile.mkdirs()
    processor.transform2([new FileMapping(from, to)] as Set, true, false)
    if (!to.isFile()) throw new IllegalStateException("Jetifier wrote no $to")
}
def jetifierScan = new File(aarRoot, 'jetifier-scan.txt')   // plain jars: "<path> <size> <mtime>\t<yes|no>"
def scanCache = jetifierScan.isFile() ? jetifierScan.readLines().collectEntries { it.split('\t') as List } : [:]
def scanned = new TreeMap<String, String>()   // this build's entries (written back below)
def jetifiedJar = { a, File jar ->           // the class-path file for a plain jar
    def key = "${jar.absolutePath} ${jar.length()} ${jar.lastModified()}".toString()
    scanned[key] = scanCache[key] ?: (refersToSupport(jar) ? 'yes' : 'no')
    if (scanned[key] == 'no') return jar
    def out = new File(aarRoot, "jetified/${a.groupId}__${a.artifactId}__${a.version}${a.classifier ? '-' + a.classifier : ''}.jar")
    if (!out.isFile() || out.lastModified() < jar.lastModified()) jetify(jar, out)
    jetified << "${a.groupId}:${a.artifactId}:${a.version}".toString()
    out
}

def extract = { File aar, File dir ->
    new ZipFile(aar).withCloseable { zip ->
        zip.entries().each { e ->
            def n = e.name
            if (e.isDirectory()) return
            if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' ||
                    n.startsWith('res/') || n.startsWith('assets/') || (n.startsWith('libs/') && n.endsWith('.jar'))) {
                def f = new File(dir, n)
                if (!f.canonicalPath.startsWith(dir.canonicalPath + File.separator)) throw new IllegalStateException("bad entry $n in $aar")
                f.parentFile.mkdirs()
                zip.getInputStream(e).withCloseable { ins -> f.withOutputStream { it << ins } }
            }
        }
    }
}
def unpack = { File aar, File dir, boolean mayJetify ->
    def stamp = new File(dir, '.unpacked')
    def sig = "${AAPT1_RULES} ${aar.absolutePath} ${aar.length()} ${aar.lastModified()}".toString()
    if (stamp.isFile() && stamp.text == sig) return
    dir.deleteDir(); dir.mkdirs()
    extract(aar, dir)
    def jars = [new File(dir, 'classes.jar')] + (new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') } ?: [])
    if (mayJetify && jars.any { it.isFile() && refersToSupport(it) }) {
        def tmp = new File(aarRoot, dir.name + '.jetified.aar')
        jetify(aar, tmp)
        extract(tmp, dir)      // same entries, overwritten by their rewritten versions
        tmp.delete()
        new File(dir, '.jetified').text = ''
    }
    if (new File(dir, 'res').isDirectory()) inlineMacros(new File(dir, 'res'))
    def declaredIds = new HashSet<String>()
    new File(dir, 'res').listFiles()?.findAll { it.isDirectory() && it.name.startsWith('values') }?.each { vd ->
        vd.listFiles().findAll { it.name.endsWith('.xml') }.each { x ->
            aapt1Compat(x)
            (x.getText('UTF-8') =~ /<item\s+type="id"\s+name="([^"]+)"|<item\s+name="([^"]+)"\s+type="id"/).each { m -> declaredIds << (m[1] ?: m[2]) }
        }
    }
    def rTxt = new File(dir, 'R.txt')
    if (rTxt.isFile() && new File(dir, 'res').isDirectory()) {
        def ids = rTxt.readLines().collect { it.split(' ') }.findAll { it.length >= 3 && it[1] == 'id' }.collect { it[2] }
                .findAll { !declaredIds.contains(it) }.unique()
        if (ids) {
            def vd = new File(dir, 'res/values'); vd.mkdirs()
            new File(vd, 'aapt1-ids.xml').setText('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' +
                    ids.collect { "    <item type=\"id\" name=\"${it}\"/>" }.join('\n') + '\n</resources>\n', 'UTF-8')
        }
    }
    stamp.text = sig
}

// ---------------------------------------------------------------- 3. class path
def classpathHandler = { String type ->
    def h = new DefaultArtifactHandler(type)
    h.extension = 'jar'; h.language = 'java'; h.addedToClasspath = true
    h
}
def newSet = new LinkedHashSet<org.apache.maven.artifact.Artifact>()
def libraries = []   // [package, dir] for aapt, in dependency order
def aars = 0
result.artifactResults.each { ar ->
    def a = ar.artifact
    def dep = ar.request.dependencyNode?.dependency
    def ma = RepositoryUtils.toArtifact(a)
    ma.scope = dep?.scope ?: 'compile'
    ma.optional = dep?.optional ?: false
    newSet << ma
    if (a.extension != 'aar') {
        if (!ma.artifactHandler.isAddedToClasspath() && a.extension == 'jar') ma.artifactHandler = classpathHandler(ma.type)
        if (a.extension == 'jar' && jetifiable(a) && a.file?.isFile()) ma.file = jetifiedJar(a, a.file)
        return
    }
    aars++
    def dir = new File(aarRoot, "${a.groupId}__${a.artifactId}__${a.version}")
    unpack(a.file, dir, jetifiable(a))
    if (new File(dir, '.jetified').isFile()) jetified << "${a.groupId}:${a.artifactId}:${a.version}".toString()
    def classes = new File(dir, 'classes.jar')
    if (classes.isFile()) {
        ma.file = classes
        ma.artifactHandler = classpathHandler('aar')
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { lib ->
        def la = new org.apache.maven.artifact.DefaultArtifact(ma.groupId, ma.artifactId, ma.version, ma.scope, 'jar',
                'libs-' + lib.name.replaceAll(/\.jar$/, ''), classpathHandler('jar'))
        la.file = lib
        newSet << la
    }
    if (ma.scope == 'test') return   // test-only AARs (androidx.test:monitor, ...) add no app resources
    def manifest = new File(dir, 'AndroidManifest.xml')
    def pkg = manifest.isFile() ? ((manifest.getText('UTF-8') =~ /package\s*=\s*"([^"]+)"/).with { it.find() ? it.group(1) : null }) : null
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (pkg && ((res.isDirectory() && res.list().length > 0) || (rtxt.isFile() && rtxt.length() > 0))) libraries << [pkg, dir.absolutePath]
}
project.setResolvedArtifacts(newSet)

// ---------------------------------------------------------------- 4. outputs
// target/aar is an input of build/aapt.sh's up-to-date check: only rewrite files that change
def writeIfChanged = { File f, String text -> if (!f.isFile() || f.text != text) f.text = text }
writeIfChanged(new File(aarRoot, 'classpath.txt'), newSet.findAll { it.artifactHandler.isAddedToClasspath() }
        .collect { "${it.scope}\t${it.groupId}:${it.artifactId}:${it.type}:${it.version}${it.classifier ? ':' + it.classifier : ''}\t${it.file}" }
        .sort().join('\n') + '\n')
writeIfChanged(jetifierScan, scanned.collect { k, v -> "${k}\t${v}" }.join('\n') + '\n')
if (jetified) log.info("[aar] Jetifier (android.support -> androidx): ${jetified.join(', ')}")
writeIfChanged(new File(aarRoot, 'libraries.txt'), libraries.collect { it.join(' ') }.join('\n') + (libraries ? '\n' : ''))
project.addCompileSourceRoot(new File(buildDir, 'generated-sources/aapt-r').absolutePath)

// API > 29 framework symbols (android.R of the android-all jar) for build/aapt.sh: Debian's
// framework-res.apk is API 29, newer AARs reference android:attr/lStar (API 31), @android:color/system_* ...
def androidAll = newSet.find { it.groupId == 'org.robolectric' && it.artifactId == 'android-all' }?.file
if (androidAll != null) {
    def fxDir = new File(buildDir, 'aapt-framework'); fxDir.mkdirs()
    def symFile = new File(fxDir, 'android-symbols.txt')
    def srcFile = new File(fxDir, 'android-symbols.src')
    if (!symFile.isFile() || !srcFile.isFile() || srcFile.text != androidAll.absolutePath) {
        def lines = []
        new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null).withCloseable { cl ->
            ['attr', 'color', 'dimen', 'string', 'style', 'integer', 'bool', 'id', 'drawable'].each { t ->
                def c
                try { c = Class.forName('android.R$' + t, false, cl) } catch (ClassNotFoundException ignored) { return }
                c.fields.findAll { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == int }.each { f ->
                    lines << "${t} ${f.name} ${String.format('0x%08x', f.getInt(null))}"
                }
            }
        }
        symFile.text = lines.join('\n') + '\n'
        srcFile.text = androidAll.absolutePath
    }
}

log.info("[aar] ${newSet.size()} artifacts resolved, ${aars} of them AARs (classes.jar on the class path), " +
        "${libraries.size()} with resources; ${System.currentTimeMillis() - t0} ms")
