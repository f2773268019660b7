#!/usr/bin/env python3
"""Compute the Gradle-like (highest version wins) dependency closure of some
AndroidX/Material/Koin roots by reading their POMs from ~/.m2, fetching the
missing POMs with Maven (non-transitively).  Prints every artifact of the
closure as  group:artifact:version:packaging  (aar or jar), skipping KMP
"root" POMs that only redirect to an -android / -jvm variant.

usage: closure.py g:a:v [g:a:v ...]   [--pin g:a:v ...] [--drop group:artifact-prefix ...]
Versions given with --pin override whatever the POMs ask for.
"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

REPO = os.path.expanduser("~/.m2/repository")
NS = {"m": "http://maven.apache.org/POM/4.0.0"}


def vkey(v):
    out = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            rank = {"alpha": -3, "beta": -2, "rc": -1}.get(re.sub(r"\d+", "", q), 0)
            out.append((1 if rank == 0 else rank, 0, q))
    return out


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(coords):
    """Download the POMs of coords (list of (g,a,v)), one dependency:get each, in parallel
    (a batch resolve fails whole when one POM is not served)."""
    from concurrent.futures import ThreadPoolExecutor
    def get(c):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={':'.join(c)}:pom",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    with ThreadPoolExecutor(6) as ex:
        list(ex.map(get, coords))


def served(g, a):
    """Versions the registry lists for g:a (reads/fetches maven-metadata)."""
    f = os.path.join(REPO, *g.split("."), a, "maven-metadata-central.xml")
    if not os.path.exists(f):
        subprocess.run(["mvn", "-q", "-B", "-U", "dependency:get", f"-Dartifact={g}:{a}:LATEST:pom",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(f):
        return []
    return re.findall(r"<version>([^<]+)</version>", open(f).read())


def substitute(g, a, v):
    """Nearest served release version >= v, else the newest below v."""
    vs = [x for x in served(g, a) if not re.search(r"alpha|beta|rc|dev", x, re.I)]
    up = sorted((x for x in vs if vkey(x) >= vkey(v)), key=vkey)
    if up:
        return up[0]
    down = sorted(vs, key=vkey)
    return down[-1] if down else None


def txt(e, k):
    x = e.find("m:" + k, NS)
    return x.text.strip() if x is not None and x.text else ""


def module_redirect(g, a, v):
    """For a KMP root (POM without packaging): the module that Gradle would pick
    for an Android consumer, from the Gradle module metadata (.module)."""
    import json
    f = pom_path(g, a, v)[:-4] + ".module"
    if not os.path.exists(f):
        subprocess.run(["mvn", "-q", "-B", "dependency:get", f"-Dartifact={g}:{a}:{v}:module",
                        "-Dtransitive=false"], stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(f):
        return None
    m = json.load(open(f))
    for plat in ("androidJvm", "jvm"):
        for var in m.get("variants", []):
            at = var.get("attributes", {})
            if at.get("org.jetbrains.kotlin.platform.type") == plat and \
                    at.get("org.gradle.usage") == "java-runtime" and "available-at" in var:
                x = var["available-at"]
                return (x["group"], x["module"], x["version"])
    return None


def read_pom(g, a, v):
    t = ET.parse(pom_path(g, a, v)).getroot()
    props = {}
    pe = t.find("m:properties", NS)
    if pe is not None:
        for c in pe:
            props[c.tag.split("}")[1]] = (c.text or "").strip()
    props["project.version"] = v
    packaging = txt(t, "packaging") or "jar"
    if not txt(t, "packaging"):
        r = module_redirect(g, a, v)
        if r and r != (g, a, v):
            return "jar", [r], True
    deps = []
    for d in t.findall("m:dependencies/m:dependency", NS):
        if txt(d, "scope") in ("test", "provided", "system") or txt(d, "optional") == "true":
            continue
        ver = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), txt(d, "version"))
        ver = ver.strip("[]()").split(",")[0]
        deps.append((txt(d, "groupId"), txt(d, "artifactId"), ver))
    # KMP root POM: depends on its own -android/-jvm variant -> no artifact of its own
    kmp_root = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in deps)
    return packaging, deps, kmp_root


def main():
    args = sys.argv[1:]
    pins = {}
    drops = []
    roots = []
    it = iter(args)
    for x in it:
        if x == "--drop":
            drops.append(next(it))
            continue
        if x == "--pin":
            g, a, v = next(it).split(":")
            pins[(g, a)] = v
        else:
            roots.append(tuple(x.split(":")))
    while True:
        best = {}
        for g, a, v in roots:
            best[(g, a)] = pins.get((g, a), v)
        seen = set()
        queue = list(best.items())
        missing = []
        info = {}
        while queue:
            (g, a), v = queue.pop()
            if (g, a, v) in seen:
                continue
            seen.add((g, a, v))
            if not os.path.exists(pom_path(g, a, v)):
                missing.append((g, a, v))
                continue
            packaging, deps, kmp_root = read_pom(g, a, v)
            info[(g, a)] = (v, packaging, kmp_root)
            for dg, da, dv in deps:
                if (dg, da) in pins and pins[(dg, da)] is None:
                    continue
                if any(f"{dg}:{da}:".startswith(d) for d in drops):
                    continue
                dv = pins.get((dg, da), dv)
                cur = best.get((dg, da))
                if cur is None or vkey(dv) > vkey(cur):
                    best[(dg, da)] = dv
                    queue.append(((dg, da), dv))
        if missing:
            print(f"fetching {len(missing)} POMs", file=sys.stderr)
            fetch(missing)
            still = [m for m in missing if not os.path.exists(pom_path(*m))]
            if still:
                print("NOT FOUND: " + " ".join(":".join(m) for m in still), file=sys.stderr)
                roots = [r for r in roots if r not in still]
                for m in still:
                    sub = substitute(*m)
                    print(f"  {':'.join(m)} -> {sub}", file=sys.stderr)
                    pins[(m[0], m[1])] = sub if sub != m[2] else None
                    if pins[(m[0], m[1])] is None:
                        best.pop((m[0], m[1]), None)
            continue
        break
    for (g, a), v in sorted(best.items()):
        if v is None or (g, a) not in info or info[(g, a)][0] != v:
            continue
        _, packaging, kmp_root = info[(g, a)]
        if kmp_root:
            continue
        print(f"{g}:{a}:{v}:{'aar' if packaging == 'aar' else 'jar'}")


if __name__ == "__main__":
    main()
