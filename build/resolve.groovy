// Runs inside Maven (gmavenplus, phase generate-sources); see README "How the build works".
// 1. Resolves the whole dependency graph the way Gradle would (highest requested version wins,
//    AndroidX same-group constraints applied, the pom's dependencyManagement as strict pins), AARs included.
// 2. Unpacks each AAR (classes.jar, libs/*.jar, res/) and hands the full class path to Maven.
// 3. Runs Debian's aapt: R.java for the app, the com.syverix.* packages and the libraries; resources.ap_.
// 4. Writes Robolectric's test_config.properties.
// 5. Links the sources that join the build (all of src/main/java but those named in build/not-yet-built.txt) into target/sources.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.collection.CollectRequest
import org.eclipse.aether.graph.Dependency
import org.eclipse.aether.graph.Exclusion
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.util.zip.ZipFile

def basedir = project.basedir
def target = new File(project.build.directory)
def work = new File(target, 'android')
work.mkdirs()
def verbose = System.getProperty('resolve.verbose') != null

RepositorySystem system = session.container.lookup(RepositorySystem)
def repos = project.remoteProjectRepositories

// ---------- 1. the graph ----------
def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def roots = project.dependencies.collect { d ->
    def ext = (d.type == 'aar') ? 'aar' : 'jar'
    def excl = d.exclusions.findAll { !(it.groupId == '*' && it.artifactId == '*') }
            .collect { new Exclusion(it.groupId, it.artifactId, '*', '*') }
    new Dependency(new DefaultArtifact(d.groupId, d.artifactId, d.classifier ?: '', ext, d.version), d.scope ?: 'compile', false, excl)
}

def ga = { a -> "${a.groupId}:${a.artifactId}".toString() }
def newer = { String x, String y -> new ComparableVersion(x).compareTo(new ComparableVersion(y)) > 0 }

def hashInput = roots.collect { it.toString() }.join('\n') + pins.toString() + new File(basedir, 'build/resolve.groovy').text
def hash = MessageDigest.getInstance('SHA-256').digest(hashInput.bytes).encodeHex().toString()
def cacheFile = new File(work, 'resolution.txt')

def resolved = null   // list of [g, a, v, type, scope, file]
if (cacheFile.exists()) {
    def lines = cacheFile.readLines()
    if (lines && lines[0] == hash && lines.drop(1).every { new File(it.split('\t')[5]).exists() }) {
        resolved = lines.drop(1).collect { it.split('\t') as List }
        log.info("android: dependency resolution reused (${resolved.size()} artifacts)")
    }
}

if (resolved == null) {
    def rsession = new DefaultRepositorySystemSession(session.repositorySession)
    rsession.setDependencyGraphTransformer(null)
    rsession.setConfigProperty('aether.dependencyManager.verbose', true)
    def chosen = [:]      // ga -> version
    def edges = [:]       // ga -> set of child ga
    def aarEdge = [] as Set
    def rootScope = [:]   // ga -> set of root scopes reaching it
    for (int pass = 1; pass <= 8; pass++) {
        def managed = []
        (chosen + pins).each { k, v ->
            def (g, a) = k.split(':')
            managed << new Dependency(new DefaultArtifact(g, a, '', 'jar', v), null)
        }
        def req = new CollectRequest(roots, managed, repos)
        def node
        try {
            node = system.collectDependencies(rsession, req).root
        } catch (org.eclipse.aether.collection.DependencyCollectionException e) {
            // first passes meet requests of versions that are not served (e.g. [1.5.0]): the rest of the graph still counts
            if (verbose) log.warn("android: pass $pass: ${e.message}")
            node = e.result.root
        }
        def want = [:]
        edges = [:]
        rootScope = [:]
        def seen = Collections.newSetFromMap(new IdentityHashMap())
        def walk
        walk = { n, String parent, String scope ->
            def art = n.artifact
            def key = ga(art)
            if (parent != null) (edges[parent] = edges[parent] ?: ([] as Set)) << key
            if (art.extension == 'aar') aarEdge << key
            (rootScope[key] = rootScope[key] ?: ([] as Set)) << scope
            def versions = [art.version]
            def pre = n.data?.get('premanaged.version')
            if (pre) versions << pre.toString()
            versions.each { v -> if (!(v ==~ /.*[\[\(].*/) && (!want[key] || newer(v, want[key]))) want[key] = v }
            def id = "$key|$scope"
            if (!seen.add(n)) return
            n.children.each { c ->
                def cs = c.dependency?.scope
                if (cs == 'test' || c.dependency?.optional) return
                walk(c, key, scope)
            }
        }
        node.children.each { c -> walk(c, null, c.dependency.scope ?: 'compile') }
        pins.each { k, v -> if (want.containsKey(k)) want[k] = v }
        // AndroidX constraints: same-group dependencyManagement of each chosen androidx POM
        want.findAll { k, v -> k.startsWith('androidx.') }.each { k, v ->
            def (g, a) = k.split(':')
            def desc = system.readArtifactDescriptor(rsession, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, '', 'pom', v), repos, null))
            desc.managedDependencies.each { md ->
                def mk = ga(md.artifact)
                if (md.artifact.groupId != g || pins.containsKey(mk)) return
                [mk, mk + '-android', mk + '-jvm'].each { t ->
                    if (want.containsKey(t) && newer(md.artifact.version, want[t])) want[t] = md.artifact.version
                }
            }
        }
        if (verbose) log.info("android: pass $pass: ${want.size()} modules")
        def changes = want.findAll { k, v -> chosen[k] != v }
        changes.each { k, v -> if (chosen[k] && verbose) log.info("android:   $k ${chosen[k]} -> $v") }
        def stable = changes.isEmpty() && chosen.keySet() == want.keySet()
        chosen = want
        if (stable) break
    }
    // scope: compile if reached from a compile/runtime root, provided if from a provided root, else test
    def scopeOf = { key ->
        def s = rootScope[key] ?: []
        if (s.contains('compile') || s.contains('runtime')) return 'compile'
        if (s.contains('provided')) return 'provided'
        return 'test'
    }
    resolved = []
    chosen.each { key, v ->
        def (g, a) = key.split(':')
        def pomRes = system.resolveArtifact(rsession, new ArtifactRequest(new DefaultArtifact(g, a, '', 'pom', v), repos, null))
        def pom = new groovy.xml.XmlSlurper().parse(pomRes.artifact.file)
        def packaging = pom.packaging.text() ?: 'jar'
        if (packaging == 'pom') return
        def type = (packaging == 'aar' || aarEdge.contains(key)) ? 'aar' : 'jar'
        def file = system.resolveArtifact(rsession, new ArtifactRequest(new DefaultArtifact(g, a, '', type, v), repos, null)).artifact.file
        if (type == 'jar') {
            def z = new ZipFile(file)
            def meta = z.getEntry('META-INF/kotlin-project-structure-metadata.json') != null
            def classes = z.entries().find { it.name.endsWith('.class') } != null
            z.close()
            if (meta && !classes) return
        }
        resolved << [g, a, v, type, scopeOf(key), file.absolutePath]
    }
    // consumers before their dependencies (aapt: first -S wins)
    def order = []
    def done = [] as Set
    def visit
    visit = { k -> if (done.add(k)) { (edges[k] ?: []).each { visit(it) }; order << k } }
    roots.each { visit(ga(it.artifact)) }
    chosen.keySet().each { visit(it) }
    order = order.reverse()
    resolved.sort { order.indexOf("${it[0]}:${it[1]}".toString()) }
    cacheFile.text = ([hash] + resolved.collect { it.join('\t') }).join('\n')
    log.info("android: resolved ${resolved.size()} artifacts")
}

// ---------- 2. unpack AARs, hand the class path to Maven ----------
def aarDir = new File(work, 'aars')
def artifacts = new LinkedHashSet()
def resDirs = []
def libPackages = []
def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('jar')
handler.addedToClasspath = true
handler.extension = 'jar'
handler.language = 'java'
def addJar = { g, a, v, scope, File f ->
    def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', null, handler)
    art.file = f
    art.resolved = true
    artifacts << art
}
resolved.each { row ->
    def (g, a, v, type, scope, path) = row
    if (type == 'jar') { addJar(g, a, v, scope, new File(path)); return }
    def dir = new File(aarDir, "$g.$a-$v")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists()) {
        dir.deleteDir(); dir.mkdirs()
        def z = new ZipFile(path)
        z.entries().each { e ->
            if (e.directory) return
            if (e.name == 'classes.jar' || e.name == 'AndroidManifest.xml' || e.name == 'R.txt' ||
                    (e.name.startsWith('libs/') && e.name.endsWith('.jar')) || e.name.startsWith('res/')) {
                def out = new File(dir, e.name)
                out.parentFile.mkdirs()
                out.bytes = z.getInputStream(e).bytes
            }
        }
        z.close()
        // aapt 1 does not know the <id name=".."/> shorthand
        if (new File(dir, 'res').isDirectory()) new File(dir, 'res').eachFileRecurse { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) {
                def t = f.text
                def n = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                         .replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
                // framework-res is API 29: android:lStar (API 31) is cut here and put back into R afterwards
                n = n.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '')
                if (n != t) f.text = n
            }
        }
        stamp.text = 'ok'
    }
    def cj = new File(dir, 'classes.jar')
    if (cj.exists()) addJar(g, a, v, scope, cj)
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { addJar(g, "$a-libs-${it.name}", v, scope, it) }
    if (new File(dir, 'res').isDirectory()) resDirs << new File(dir, 'res')
    def manifest = new File(dir, 'AndroidManifest.xml')
    def rtxt = new File(dir, 'R.txt')
    if (manifest.exists() && rtxt.exists() && rtxt.length() > 0) {
        def pkg = (manifest.text =~ /package="([^"]+)"/)
        if (pkg.find()) libPackages << pkg.group(1)
    }
}
project.setResolvedArtifacts(artifacts)

// ---------- 3. aapt ----------
def genR = new File(target, 'generated-sources/aapt')
def manifestFile = new File(basedir, 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, 'src/main/res')
def apk = new File(work, 'resources.ap_')
def appPackages = project.properties['app.r.packages'].split(':') as List
def runAapt = {
    genR.deleteDir(); genR.mkdirs()
    def cmd = [project.properties['aapt'], 'package', '-f', '-m', '--auto-add-overlay', '-M', manifestFile.path,
               '-I', project.properties['android.framework.res'], '-J', genR.path, '-F', apk.path,
               '--output-text-symbols', work.path]
    if (appRes.isDirectory()) cmd += ['-S', appRes.path]
    def appAssets = new File(basedir, 'src/main/assets')
    if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
    resDirs.each { cmd += ['-S', it.path] }
    cmd += ['--extra-packages', (appPackages + libPackages.unique()).join(':')]
    def p = cmd.execute()
    def out = new StringBuffer(), err = new StringBuffer()
    p.waitForProcessOutput(out, err)
    [p.exitValue(), err.toString() + out.toString()]
}
def (code, output) = runAapt()
for (int i = 0; i < 6 && code != 0; i++) {
    // attributes of the library res that API 29's framework-res lacks: drop them with a warning
    def fixed = false
    (output =~ /(?m)^(\S+?):(\d+): error: (?:No resource identifier found for attribute '(\w+)' in package 'android'|Error: No resource found that matches the given name: attr 'android:(\w+)'|unable to find attribute android:(\w+))/).each { m ->
        def f = new File(m[1])
        def attr = m[3] ?: m[4] ?: m[5]
        if (!f.exists() || !f.path.startsWith(aarDir.path)) return
        def t = f.text
        def n = t.replaceAll(/\s*<item name="android:$attr"[^>]*>[^<]*<\/item>/, '')
                 .replaceAll(/\s*android:$attr="[^"]*"/, '')
                 .replaceAll(/\s*<attr name="android:$attr"\s*\/>/, '')
        if (n != t) { f.text = n; fixed = true; log.warn("android: dropped android:$attr from ${f.path}") }
    }
    if (!fixed) break
    (code, output) = runAapt()
}
if (code != 0) throw new RuntimeException("aapt failed:\n$output")
// put android:lStar (0x01010647 in android-all) back into the ColorStateListItem styleables
genR.eachFileRecurse { f ->
    if (f.name != 'R.java') return
    def t = f.text
    def m = (t =~ /(?s)public static final int\[\] ColorStateListItem = \{\s*([^}]*)\};/)
    if (!m.find() || t.contains('ColorStateListItem_android_lStar')) return
    def ids = m.group(1).split(',').collect { it.trim() }.findAll { it }
    def lstar = '0x01010647'
    def sorted = (ids + [lstar]).sort { Long.decode(it) }
    def at = sorted.indexOf(lstar)
    def n = t.substring(0, m.start(1)) + sorted.join(', ') + '\n        ' + t.substring(m.end(1))
    n = n.replaceAll(/(public static (?:final )?int ColorStateListItem_\w+ = )(\d+);/) { all, pre, idx ->
        def i = idx as int
        "$pre${i >= at ? i + 1 : i};"
    }
    n = n.replaceFirst(/(public static (?:final )?int ColorStateListItem_\w+ = \d+;)/, "public static final int ColorStateListItem_android_lStar = $at;\n        \$1")
    f.text = n
}
project.addCompileSourceRoot(genR.path)

// ---------- 4. Robolectric's test config ----------
def testRes = new File(target, 'generated-test-resources')
def cfg = new File(testRes, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
def pkgName = (manifestFile.text =~ /package="([^"]+)"/)[0][1]
cfg.text = "android_merged_manifest=${manifestFile.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=$pkgName\n"
def tr = new org.apache.maven.model.Resource()
tr.directory = testRes.path
project.addTestResource(tr)

// ---------- 5. the sources that join the build ----------
def mainJava = new File(basedir, 'src/main/java')
def excluded = new File(basedir, 'build/not-yet-built.txt').readLines().collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
def linked = new File(target, 'sources/main')
linked.deleteDir(); linked.mkdirs()
int count = 0
mainJava.eachFileRecurse { f ->
    if (!f.isFile() || !(f.name.endsWith('.kt') || f.name.endsWith('.java'))) return
    def rel = mainJava.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel)) return
    def link = new File(linked, rel)
    link.parentFile.mkdirs()
    Files.createSymbolicLink(link.toPath(), f.toPath().toAbsolutePath())
    count++
}
project.compileSourceRoots.remove(mainJava.path)
project.compileSourceRoots.remove(mainJava.absolutePath)
project.addCompileSourceRoot(linked.path)
def stubs = new File(basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android: ${count} source files join the build, ${excluded.size()} not yet built")
