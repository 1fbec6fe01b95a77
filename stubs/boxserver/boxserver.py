#!/usr/bin/env python3
"""Box server stand-in.

The real box server is a remote service that commands the boxes; it is not rebuilt here. This is a
plain stand-in that lets the app run: it keeps users, boxes and history from a JSON data file in
memory and answers the app's requests from that state and the request itself.

Every request is a form POST with a 'method' field (and 'session' once signed in); every reply is
{"data": {"obj": {...}}}, an error being {"t": "error", "errno": "...", "msg": "..."}.

    python3 stubs/boxserver/boxserver.py [--port N] [--data FILE]

It listens on 127.0.0.1 only; its first printed line is its base URL (--port 0 takes a free port).
"""
import argparse
import copy
import json
import os
import secrets
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs


def now():
    return time.strftime("%Y-%m-%d %H:%M:%S")


class ServerError(Exception):
    def __init__(self, errno, msg):
        super().__init__(msg)
        self.errno, self.msg = errno, msg


class BoxServer:
    def __init__(self, data):
        self.users = {u["login"]: u for u in data["users"]}
        self.boxes = {b["id"]: b for b in data["boxes"]}
        self.history = data["history"]
        self.sessions = {}
        self.device_events = {}
        self.lock = threading.Lock()

    # --- state helpers -------------------------------------------------------------------------
    def user_boxes(self, user):
        return [self.boxes[i] for i in user["boxes"]]

    def user_devices(self, user):
        return [(b, d) for b in self.user_boxes(user) for d in b["devices"]["obj"]]

    def find_io(self, user, io_id):
        for box, device in self.user_devices(user):
            for io in device["ios"]["obj"]:
                if str(io["id"]) == str(io_id):
                    return box, device, io
        return None, None, None

    def box_view(self, user, box, beat):
        view = copy.deepcopy(box)
        view.pop("owner", None)
        view["shared"] = 0 if box["owner"] == user["login"] else 1
        ios = {io["id"]: io for device in view["devices"]["obj"] for io in device["ios"]["obj"]}
        for scenario in view["scenarios"]["obj"]:
            for entry in scenario["ios"]["obj"]:
                entry["io"]["obj"] = ios[entry["io"]["obj"]["id"]]
        if beat:
            view["heartbit"] = time.strftime("%H:%M:%S")
        return view

    def boxes_obj(self, user, beat=False):
        return {"obj": [self.box_view(user, b, beat) for b in self.user_boxes(user)]}

    def fire(self, user, box, device, io, kind):
        """Triggers one output: an RSWITCH flips its value, and the inputs of its device that
        follow it (as a door contact follows the door) take that value; the trigger is written to
        history."""
        if io["type"] == "RSWITCH":
            io["value"] = 0 if io["value"] else 1
        io["heartbit"] = now()
        for linked in device["ios"]["obj"]:
            if linked.get("follows") == io["id"]:
                linked["value"], linked["heartbit"] = io["value"], now()
        self.history.append({"t": "histevent", "id": len(self.history) + 1, "boxid": box["id"], "deviceid": device["id"],
                             "deviceioid": io["id"], "type": kind, "status": "access", "date": now(),
                             "uname": user["name"], "uphone": user.get("phone", ""), "cphone": ""})

    # --- methods -------------------------------------------------------------------------------
    def login(self, form):
        user = self.users.get(form.get("login"))
        if user is None or user["password"] != form.get("password"):
            raise ServerError("auth", "Wrong login or password")
        session = secrets.token_hex(16)
        self.sessions[session] = user["login"]
        return {"t": "login", "session": session, "profile": user["profile"], "boxes": self.boxes_obj(user)}

    def gequ(self, user, form):
        return {"t": "boxes", "boxes": self.boxes_obj(user)}

    def hb(self, user, form):
        return {"t": "boxes", "boxes": self.boxes_obj(user, beat=True)}

    def trigack(self, user, form):
        found = [self.find_io(user, i) for i in form.get("ioid", "").split(",")]
        if any(io is None for _, _, io in found):
            return {"t": "bool", "val": 0}
        for box, device, io in found:
            if io["dir"] == "OUTPUT":
                self.fire(user, box, device, io, "mobapptrig")
            else:
                io["heartbit"] = now()
        device = found[0][1]
        if device.get("events"):
            event_id = str(len(self.device_events) + 1)
            ack = device.get("ack", 0)
            final = ["consumed", "ack"] if ack else ["consumed"]
            self.device_events[event_id] = ["not_consumed"] + final
            return {"t": "devevt", "id": event_id, "ack": ack}
        return {"t": "bool", "val": 1}

    def rddeviceevent(self, user, form):
        steps = self.device_events.get(form.get("evtid"))
        if steps is None:
            raise ServerError("gen", "Unknown event")
        status = steps.pop(0) if len(steps) > 1 else steps[0]
        return {"t": "devevt", "id": form["evtid"], "status": status}

    def trigscenario(self, user, form):
        fired = []
        for box in self.user_boxes(user):
            for scenario in box["scenarios"]["obj"]:
                if str(scenario["id"]) == form.get("scenarioid"):
                    for entry in scenario["ios"]["obj"]:
                        box, device, io = self.find_io(user, entry["io"]["obj"]["id"])
                        if io is not None and io["dir"] == "OUTPUT":
                            self.fire(user, box, device, io, "mobappscenario_trig")
                            fired.append(str(io["id"]))
        return {"t": "strarray", "val": fired}

    def autolearn(self, user, form):
        for _, device in self.user_devices(user):
            if str(device["id"]) == form.get("devid") and device["model"]["obj"]["type"] == "DR220":
                return {"t": "autolearn", "status": "ack"}
        return {"t": "autolearn", "status": "autolearn_error"}

    def ghist(self, user, form):
        own = set(user["boxes"])
        events = [e for e in reversed(self.history) if e["boxid"] in own]
        page, size = int(form.get("page", 0)), int(form.get("pagesize", 20))
        return {"t": "events", "events": {"obj": events[page * size:(page + 1) * size]}}

    def answer(self, form):
        method = form.get("method", "")
        with self.lock:
            try:
                if method == "login":
                    return self.login(form)
                login = self.sessions.get(form.get("session"))
                if login is None:
                    raise ServerError("auth", "No valid session")
                if method not in METHODS:
                    raise ServerError("gen", "Unknown method " + method)
                return getattr(self, method)(self.users[login], form)
            except ServerError as e:
                return {"t": "error", "errno": e.errno, "msg": e.msg}


METHODS = {"gequ", "hb", "trigack", "rddeviceevent", "trigscenario", "autolearn", "ghist"}


def make_handler(server):
    class Handler(BaseHTTPRequestHandler):
        def do_POST(self):
            length = int(self.headers.get("Content-Length", 0))
            form = {k: v[0] for k, v in parse_qs(self.rfile.read(length).decode("utf-8")).items()}
            body = json.dumps({"data": {"obj": server.answer(form)}}).encode("utf-8")
            self.send_response(200)
            self.send_header("Content-Type", "application/json")
            self.send_header("Content-Length", str(len(body)))
            self.end_headers()
            self.wfile.write(body)

        def log_message(self, fmt, *args):
            pass

    return Handler


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--port", type=int, default=8040)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    args = parser.parse_args()
    with open(args.data, encoding="utf-8") as f:
        server = BoxServer(json.load(f))
    httpd = ThreadingHTTPServer(("127.0.0.1", args.port), make_handler(server))
    print("http://127.0.0.1:%d/cb40" % httpd.server_address[1], flush=True)
    httpd.serve_forever()


if __name__ == "__main__":
    main()
