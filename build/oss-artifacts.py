#!/usr/bin/env python3
"""Writes src/main/assets/artifacts.json (read by osslicenses' AssetLicenseParser): one entry per
library pom.xml puts on the app's (non-test) classpath, with the name, SCM URL and licences its own
POM in the local Maven repository declares (parent POMs are followed for missing fields).
Usage: python3 build/oss-artifacts.py [ROOT]"""
import json, os, re, sys
import xml.etree.ElementTree as ET

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
REPO = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
SPDX = {
    'the apache software license, version 2.0': 'Apache-2.0', 'apache license, version 2.0': 'Apache-2.0',
    'apache-2.0': 'Apache-2.0', 'apache 2.0': 'Apache-2.0', 'the apache license, version 2.0': 'Apache-2.0',
    'apache license 2.0': 'Apache-2.0', 'mit license': 'MIT', 'mit': 'MIT', 'the mit license': 'MIT',
    'bsd-3-clause': 'BSD-3-Clause', 'new bsd license': 'BSD-3-Clause', 'eclipse public license 1.0': 'EPL-1.0',
}

def text(el, path):
    found = el.find(path, NS)
    if found is None:
        found = el.find(path.replace('m:', ''))
    return found.text.strip() if found is not None and found.text else None

def pom(group, artifact, version):
    p = os.path.join(REPO, *group.split('.'), artifact, version, f'{artifact}-{version}.pom')
    return ET.parse(p).getroot() if os.path.isfile(p) else None

def describe(group, artifact, version, depth=0):
    root = pom(group, artifact, version)
    if root is None:
        return None, None, []
    name = text(root, 'm:name')
    scm = text(root, 'm:scm/m:url')
    lic = [(text(l, 'm:name'), text(l, 'm:url')) for l in root.findall('m:licenses/m:license', NS)]
    parent = root.find('m:parent', NS)
    if (not lic or not scm) and parent is not None and depth < 4:
        _, pscm, plic = describe(text(parent, 'm:groupId'), text(parent, 'm:artifactId'), text(parent, 'm:version'), depth + 1)
        scm, lic = scm or pscm, lic or plic
    return name, scm, lic

pomxml = open(os.path.join(ROOT, 'pom.xml')).read()
props = dict(re.findall(r'<([\w.\-]+)>([^<]+)</\1>', pomxml.split('<properties>')[1].split('</properties>')[0])) if '<properties>' in pomxml else {}
deps = pomxml.split('</dependencyManagement>')[-1]
out, seen = [], set()
for d in re.findall(r'<dependency>(.*?)</dependency>', deps, re.S):
    if '<scope>test</scope>' in d:
        continue
    g = re.search(r'<groupId>([^<]+)', d).group(1); a = re.search(r'<artifactId>([^<]+)', d).group(1)
    v = re.search(r'<version>([^<]+)', d)
    if not v:
        continue
    v = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), v.group(1))
    if (g, a) in seen:
        continue
    seen.add((g, a))
    name, scm, lic = describe(g, a, v)
    spdx, unknown = [], []
    for ln, lu in lic:
        ident = SPDX.get((ln or '').lower())
        if ident:
            spdx.append({'identifier': ident, 'name': ln, 'url': lu or ''})
        elif ln:
            unknown.append({'name': ln, 'url': lu or ''})
    entry = {'groupId': g, 'artifactId': a, 'version': v}
    if name: entry['name'] = name
    if scm: entry['scm'] = {'url': scm}
    if spdx: entry['spdxLicenses'] = spdx
    if unknown: entry['unknownLicenses'] = unknown
    out.append(entry)
os.makedirs(os.path.join(ROOT, 'src/main/assets'), exist_ok=True)
with open(os.path.join(ROOT, 'src/main/assets/artifacts.json'), 'w') as f:
    json.dump(out, f, indent=1)
print(len(out), 'artifacts')
