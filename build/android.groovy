// Android build steps that Maven lacks, run at generate-sources by gmavenplus:
// 1. AAR dependencies: unzip each, merge classes.jar with libs/*.jar and put that jar on the class paths.
// 2. Sources: copy src/main/java less the pom's app.excludes list to target/src-main.
// 3. Resources: aapt2 compiles src/main/res and every AAR's res/, links them against Debian's
//    framework-res.apk with ids kept stable from the committed R.java files, and writes
//    target/resources.ap_ and the R classes of the library packages (the committed app and lib R stay).
// 4. Robolectric's test_config.properties, and a check that every R.<type>.<name> the code uses exists.
import groovy.ant.AntBuilder
import groovy.xml.XmlSlurper
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def target = new File(project.build.directory)
def base = project.basedir
def ant = new AntBuilder()
ant.project.buildListeners.each { it.messageOutputLevel = 0 }

// 1. AARs
def aarDir = new File(target, 'aar')
def resDirs = []
def extraPackages = [] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def name = "${a.groupId}-${a.artifactId}-${a.version}"
    def dir = new File(aarDir, name)
    if (!dir.exists()) ant.unzip(src: a.file, dest: dir)
    def jar = new File(aarDir, "${name}.jar")
    if (!jar.exists()) {
        ant.jar(destfile: jar, duplicate: 'preserve') {
            if (new File(dir, 'classes.jar').exists()) zipfileset(src: new File(dir, 'classes.jar'))
            def libs = new File(dir, 'libs')
            if (libs.exists()) libs.eachFileMatch(~/.*\.jar/) { zipfileset(src: it) }
        }
    }
    a.file = jar
    def handler = new DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.extension = 'jar'
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    if (res.exists() && res.list().length > 0) resDirs << [name, res]
    def rtxt = new File(dir, 'R.txt')
    if (rtxt.exists() && rtxt.length() > 0) {
        def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
        if (pkg) extraPackages << pkg
    }
}

// 2. Sources less the exclusion list
def excludes = (project.properties['app.excludes'] ?: '').readLines()*.trim().findAll { it && !it.startsWith('#') }
def srcMain = new File(target, 'src-main')
ant.delete(dir: srcMain, quiet: true)
ant.copy(todir: srcMain, preservelastmodified: true) {
    fileset(dir: new File(base, 'src/main/java')) { excludes.each { exclude(name: it) } }
}
project.addCompileSourceRoot(new File(base, 'stubs').path)

// 3. Resources
def run = { List cmd ->
    def p = cmd.collect { it.toString() }.execute(null, base)
    def out = new StringBuffer(), err = new StringBuffer()
    p.consumeProcessOutput(out, err)
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n${out}\n${err}")
    out.toString()
}
def resOut = new File(target, 'res')
resOut.mkdirs()
def flats = []
resDirs.each { n, dir ->
    def f = new File(resOut, "${n}.zip")
    if (!f.exists()) run(['aapt2', 'compile', '--dir', dir, '-o', f])
    flats << f
}
def appRes = new File(base, 'src/main/res')
if (appRes.exists()) {
    def f = new File(resOut, 'app.zip')
    run(['aapt2', 'compile', '--dir', appRes, '-o', f])
    flats << f
}
// Stable ids from the committed R.java files (styleable indices are not ids).
def stable = new File(resOut, 'stable-ids.txt')
def ids = new TreeMap()
['com/lorririx/app/R.java', 'com/lorririx/lib/R.java'].each { path ->
    def type = null
    new File(base, "src/main/java/${path}").eachLine { line ->
        def m = line =~ /class (\w+) \{/
        if (m) type = m[0][1]
        m = line =~ /public static int (\w+) = (\d+);/
        if (m && type != 'styleable') ids["com.lorririx.record:${type}/${m[0][1]}"] = String.format('0x%08x', m[0][2] as long)
    }
}
stable.text = ids.collect { k, v -> "${k} = ${v}" }.join('\n') + '\n'
// framework attrs newer than Debian's framework-res (API 29): an extra apk built with aapt 1.
def frameworkRes = '/usr/share/android-framework-res/framework-res.apk'
def newerAttrs = ['lStar']
def extraDir = new File(resOut, 'framework-extra')
def extraApk = new File(resOut, 'framework-extra.apk')
if (!extraApk.exists()) {
    new File(extraDir, 'res/values').mkdirs()
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def loader = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    def attrClass = loader.loadClass('android.R$attr')
    new File(extraDir, 'AndroidManifest.xml').text = '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n'
    new File(extraDir, 'res/values/attrs.xml').text = '<resources>\n' + newerAttrs.collect {
        "  <attr name=\"${it}\" format=\"float\"/>\n  <public type=\"attr\" name=\"${it}\" id=\"${String.format('0x%08x', attrClass.getField(it).getInt(null))}\"/>\n"
    }.join('') + '</resources>\n'
    run(['aapt', 'package', '-f', '-x', '-M', new File(extraDir, 'AndroidManifest.xml'), '-S', new File(extraDir, 'res'), '-F', extraApk])
}
def gen = new File(target, 'generated-sources/r')
ant.delete(dir: gen, quiet: true)
gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def link = ['aapt2', 'link', '-I', frameworkRes, '-I', extraApk, '--manifest', new File(base, 'src/main/AndroidManifest.xml'),
            '--auto-add-overlay', '--stable-ids', stable, '--custom-package', 'com.lorririx.app',
            '--extra-packages', (extraPackages + ['com.lorririx.lib']).join(':'), '--non-final-ids',
            '--java', gen, '--output-text-symbols', new File(resOut, 'R.txt'), '-o', apk]
if (new File(base, 'src/main/assets').exists()) link += ['-A', new File(base, 'src/main/assets')]
flats.each { link += ['-R', it] }
run(link)
// The committed R.java files are the built copy of the app's and lib's R.
new File(gen, 'com/lorririx/app/R.java').delete()
new File(gen, 'com/lorririx/lib/R.java').delete()
project.addCompileSourceRoot(gen.path)

// 4. Robolectric's config, and the R name check
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${new File(base, 'src/main/AndroidManifest.xml').absolutePath}
android_resource_apk=${apk.absolutePath}
android_custom_package=com.lorririx.app
"""
def known = new HashSet()
new File(resOut, 'R.txt').eachLine { l -> def p = l.split(' '); if (p.length > 2) known << "${p[1]}.${p[2]}" }
def missing = new TreeMap()
srcMain.eachFileRecurse { f ->
    if (!(f.name ==~ /.*\.(kt|java)/) || f.name == 'R.java') return
    (f.text =~ /(?<![\w.])R\.(anim|array|attr|color|dimen|drawable|id|layout|mipmap|navigation|raw|string|style|styleable|xml)\.(\w+)/).each { m ->
        def key = "${m[1]}.${m[2]}"
        if (m[1] == 'styleable') key = "styleable.${m[2]}"
        if (!known.contains(key)) missing.computeIfAbsent(key) { [] } << f.path.substring(srcMain.path.length() + 1)
    }
}
if (missing) {
    def text = missing.collect { k, v -> "  R.${k} (${v.unique().join(', ')})" }.join('\n')
    if (project.properties['r.check'] == 'error') throw new RuntimeException("R names used by code and missing from the resources:\n${text}")
    log.warn("${missing.size()} R names used by code are missing from the resources:\n${text}")
}
