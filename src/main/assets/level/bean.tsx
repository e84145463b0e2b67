<?xml version="1.0" encoding="UTF-8"?>
<tileset version="1.2" name="bean" tilewidth="60" tileheight="60" tilecount="1" columns="1">
<image source="bean.png" width="60" height="60"/>
<tile id="0"><properties><property name="bean" type="bool" value="true"/></properties></tile>
</tileset>
