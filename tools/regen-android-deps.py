#!/usr/bin/env python3
"""Resolves tools/direct-deps.txt and tools/test-deps.txt the way Gradle does (highest requested
version wins) and writes the flat artifact list between the BEGIN/END markers of
android-deps/pom.xml. Maven itself cannot resolve AndroidX AARs transitively (their POMs name no
type and pin exact ranges that clash), so this reads the POMs (fetched by mvn) and lists every
artifact of the closure with its real type and version. Extra args go to mvn."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
MVN_ARGS = sys.argv[1:]
REPO = os.path.expanduser("~/.m2/repository")
for a in MVN_ARGS:
    if a.startswith("-Dmaven.repo.local="):
        REPO = a.split("=", 1)[1]

def read(name):
    return [tuple(l.split("#")[0].strip().split(":")) for l in open(os.path.join(ROOT, "tools", name))
            if l.split("#")[0].strip()]

def vkey(v):
    key = []
    for p in re.findall(r"\d+|[A-Za-z]+", v):
        if p.isdigit():
            key.append((1, int(p), ""))
        else:
            q = p.lower()
            key.append((0, {"alpha": -5, "a": -5, "beta": -4, "b": -4, "rc": -3, "cr": -3, "m": -2}.get(q, 0), q))
    return key + [(0.5, 0, "")]

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, "%s-%s.pom" % (a, v))

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join("<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>pom</type>"
                   "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"
                   "</dependency>" % x for x in gavs)
    with tempfile.TemporaryDirectory() as d:
        open(os.path.join(d, "pom.xml"), "w").write(
            '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>seed</groupId>'
            '<artifactId>seed</artifactId><version>1</version><packaging>pom</packaging><dependencies>%s</dependencies></project>' % deps)
        subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "-fae",
                        "org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve"] + MVN_ARGS,
                       capture_output=True, text=True)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            print("warning: no POM for %s:%s:%s" % x, file=sys.stderr)

NS = "{http://maven.apache.org/POM/4.0.0}"
_models = {}

def model(g, a, v):
    """(properties, managed versions, dependencies, packaging) of a POM, parents and imports applied."""
    if (g, a, v) in _models:
        return _models[(g, a, v)]
    fetch([(g, a, v)])
    try:
        root = ET.parse(pom_path(g, a, v)).getroot()
    except (OSError, ET.ParseError):
        _models[(g, a, v)] = ({}, {}, [], "jar")
        return _models[(g, a, v)]
    def t(e, name, default=None):
        x = e.find(NS + name)
        return x.text.strip() if x is not None and x.text else default
    props, managed = {}, {}
    par = root.find(NS + "parent")
    if par is not None:
        pp, pm, _, _ = model(t(par, "groupId"), t(par, "artifactId"), t(par, "version"))
        props.update(pp); managed.update(pm)
    props.update({"project.version": v, "version": v, "project.groupId": g, "pom.version": v})
    pe = root.find(NS + "properties")
    if pe is not None:
        for p in pe:
            props[p.tag.replace(NS, "")] = (p.text or "").strip()
    def sub(s):
        for _ in range(5):
            s = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
        return s
    dm = root.find(NS + "dependencyManagement/" + NS + "dependencies")
    for d in (dm if dm is not None else []):
        dg, da, dv = sub(t(d, "groupId", "")), sub(t(d, "artifactId", "")), sub(t(d, "version", ""))
        if t(d, "scope") == "import":
            managed.update(model(dg, da, dv)[1])
        else:
            managed[(dg, da)] = dv
    deps = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        if t(d, "scope", "compile") not in ("compile", "runtime") or t(d, "optional") == "true":
            continue
        dg, da = sub(t(d, "groupId", "")), sub(t(d, "artifactId", ""))
        dv = sub(t(d, "version", "") or managed.get((dg, da), ""))
        m = re.match(r"[\[(]([^,\])]*)", dv)
        if m:
            dv = m.group(1) or dv.strip("[]()").split(",")[-1]
        if dv:
            deps.append((dg, da, dv))
    _models[(g, a, v)] = (props, managed, deps, t(root, "packaging", "jar"))
    return _models[(g, a, v)]

def closure(direct):
    sel = {}
    for g, a, v in direct:
        sel[(g, a)] = v
    while True:
        fetch([(g, a, v) for (g, a), v in sel.items()])
        req, todo, seen = {}, [(g, a) for g, a, _ in direct], set()
        for g, a, v in direct:
            req[(g, a)] = v
        while todo:
            ga = todo.pop()
            if ga in seen:
                continue
            seen.add(ga)
            for dg, da, dv in model(ga[0], ga[1], sel.get(ga, req[ga]))[2]:
                if (dg, da) not in req or vkey(dv) > vkey(req[(dg, da)]):
                    req[(dg, da)] = dv
                todo.append((dg, da))
        new = {ga: max(v, sel.get(ga, v), key=vkey) for ga, v in req.items()}
        if new == sel:
            return sel
        sel = new

main = closure(read("direct-deps.txt"))
both = closure(read("direct-deps.txt") + read("test-deps.txt"))
rows = []
for (g, a), v in sorted(both.items()):
    if (g, a + "-android") in both or (g, a + "-jvm") in both or a == "kotlin-stdlib-common":
        continue
    pk = model(g, a, v)[3]
    if pk == "pom" or not os.path.exists(pom_path(g, a, v)):
        continue
    pk = pk if pk == "aar" else "jar"
    scope = "compile" if (g, a) in main else "runtime"
    if g == "org.jetbrains.kotlin" and a.startswith("kotlin-stdlib"):
        v = "${kotlin.version}"
    rows.append('      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>'
                '<type>%s</type><scope>%s</scope><exclusions><exclusion><groupId>*</groupId>'
                '<artifactId>*</artifactId></exclusion></exclusions></dependency>' % (g, a, v, pk, scope))
pom = os.path.join(ROOT, "android-deps", "pom.xml")
text = open(pom).read()
text = re.sub(r"(<!-- BEGIN generated -->\n).*?(\s*<!-- END generated -->)",
              lambda m: m.group(1) + "\n".join(rows) + m.group(2), text, flags=re.S)
open(pom, "w").write(text)
print("%d artifacts (%d compile)" % (len(rows), sum("compile" in r for r in rows)))
